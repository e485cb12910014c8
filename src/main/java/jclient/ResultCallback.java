/*
 * Callback that receives a parsed error together with an Integer refCon.
 */
package jclient;

public interface ResultCallback {

    void onResult(ParsedError error, Integer refCon);

}

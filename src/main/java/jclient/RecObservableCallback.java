/*
 * Single-method callback through which an implementer receives a RecObservable.
 */
package jclient;

public interface RecObservableCallback {

    void onRecObservable(RecObservable obs);

}

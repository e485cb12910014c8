package jclient.selectmenu;

import jutils.Response;

/**
 * Receives the answer to a request, or its error.
 */
public interface RequestCallback
{
  void onError(Object caller, String message);

  void onResult(Response response);
}

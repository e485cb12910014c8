package jclient;

import jsecdef.Response;

/**
 * Receives the answer to a request.
 */
public interface ResponseListener
{
  void process(Response response, ClientConfig config, BaseFrame frame);

  /** A bare result (a text or a list of topics); listeners that take whole responses need none. */
  default void onResponse(Object result) {}
}

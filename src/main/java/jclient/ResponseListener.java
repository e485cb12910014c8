package jclient;

import jsecdef.Response;

/**
 * Receives the answer to a request.
 */
public interface ResponseListener
{
  void process(Response response, ClientConfig config, BaseFrame frame);
}

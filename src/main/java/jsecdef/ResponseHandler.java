package jsecdef;

import jclient.BaseFrame;
import jclient.ClientConfig;

/**
 * Handles the answers to one topic request of the server.
 */
public interface ResponseHandler
{
  /** The name under which the request is sent. */
  String getRequestName();

  /** An answer arrived. */
  void process(Response response, ClientConfig config, BaseFrame frame);

  /** The request failed, with the reason. */
  void reportError(ClientConfig config, String message);
}

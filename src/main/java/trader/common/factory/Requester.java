package trader.common.factory;

import jsecdef.ResponseHandler;

/**
 * Sends the subscriptions of a content loader.
 */
public interface Requester
{
  void subscribe(String requestName, ResponseHandler handler);
}

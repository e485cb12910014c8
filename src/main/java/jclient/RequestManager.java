package jclient;

import jfix.FieldSet;

import jsecdef.Response;
import jsecdef.ResponseHandler;

/**
 * Subscribes handlers to the server's topic requests: each answer, as long as the server sends
 * them, and a failure go to the handler.
 */
public class RequestManager
{
  public void subscribe(String requestName, final ResponseHandler handler)
  {
    Request request = new Request();
    request.setType(FieldSet.TOPIC);
    request.setSubject(requestName);
    ClientConfig.getInstance().send(request, new RequestProcessor(request, null, false, null, true)
    {
      public void process(Response response, ClientConfig config, BaseFrame frame)
      {
        handler.process(response, config, frame);
      }

      public void onError(ClientConfig config, String message)
      {
        handler.reportError(config, message);
      }
    });
  }


  /** Subscribes the handler's request (subscribe under its request name). */
  public void a(ResponseHandler handler) { subscribe(handler.getRequestName(), handler); }
}

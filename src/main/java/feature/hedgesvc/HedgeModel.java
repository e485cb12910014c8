/*
 * Asks the server for a contract's hedges as one topic request and hands the answer to the
 * caller's callback: the response's topics on success, or the error message on failure.
 */
package feature.hedgesvc;

import jclient.BaseFrame;
import jclient.ClientConfig;
import jclient.Record;
import jclient.Request;
import jclient.RequestProcessor;

import jfix.FieldSet;

import jsecdef.Response;

/**
 * The hedges of contracts from the server: the topic HEDGE_&lt;symbol&gt; lists the hedge contracts of
 * a symbol's contracts.
 */
public class HedgeModel implements HedgeService
{
  public static final String TOPIC_PREFIX = "HEDGE_";

  public void requestHedges(Record contract, final Callback callback)
  {
    Request request = new Request();
    request.setType(FieldSet.TOPIC);
    // A contract with symbol ABC asks for topic HEDGE_ABC, so contracts that share a symbol get
    // the same answer.
    request.setSubject(TOPIC_PREFIX + contract.getSymbol());
    ClientConfig.getInstance().send(request, new RequestProcessor(request, null, false, null, false) {
      public void process(Response response, ClientConfig config, BaseFrame frame)
      {
        callback.onHedges(response.getTopics());
      }

      public void onError(ClientConfig config, String message)
      {
        callback.onError(message);
      }
    });
  }
}

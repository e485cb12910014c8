package feature.rss;

import jclient.BaseFrame;
import jclient.ClientConfig;
import jclient.Request;
import jclient.RequestProcessor;

import jfix.FieldSet;

import jsecdef.Response;
import jsecdef.ResponseHandler;

/**
 * Sends the named news requests of the session; answers and failures go to the request's handler.
 */
public class NewsService {
    public void request(final ResponseHandler handler) {
        Request req = new Request();
        req.setType(FieldSet.TOPIC);
        req.setSubject(handler.getRequestName());
        ClientConfig.getInstance().send(req, new RequestProcessor(req, null, false, null, true) {
            public void process(Response response, ClientConfig config, BaseFrame frame) {
                handler.process(response, config, frame);
            }

            public void onError(ClientConfig config, String message) {
                handler.reportError(config, message);
            }
        });
    }
}

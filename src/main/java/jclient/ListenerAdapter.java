package jclient;

/**
 * Adapts response handler callbacks to one ResponseListener: plain messages, topic lists and
 * responses all go to onResponse, the last as the response's result.
 */
class ListenerAdapter implements ResponseHandler {
    private final ResponseListener listener;

    final TopicRequester service;

    public ListenerAdapter(TopicRequester service, ResponseListener listener) {
        this.service = service;
        this.listener = listener;
    }

    /**
     * The config is ignored; only the result string is passed on.
     */
    public void onMessage(ClientConfig config, String result) {
        this.listener.onResponse(result);
    }

    public void onTopicList(jsecdef.TopicList permmissionModel2) {
        this.listener.onResponse(permmissionModel2);
    }

    public void process(jsecdef.Response resp, ClientConfig config, BaseFrame ActiveObj) {
        this.listener.onResponse(resp.getResult());
    }
}

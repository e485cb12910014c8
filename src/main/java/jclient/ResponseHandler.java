package jclient;

import jsecdef.Response;
import jsecdef.TopicList;

/**
 * Receives each kind of answer to a topic request: a text message, a list of topics, or the whole
 * response.
 */
interface ResponseHandler
{
  void onMessage(ClientConfig config, String result);

  void onTopicList(TopicList topics);

  void process(Response response, ClientConfig config, BaseFrame frame);
}

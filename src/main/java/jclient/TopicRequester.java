package jclient;

/**
 * The service that asks the server for topics; its answers reach a listener through a
 * ListenerAdapter.
 */
class TopicRequester
{
}

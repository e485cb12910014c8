package jclient;

/**
 * Told of the events of a request: the request's id, the key fields of its contract and its
 * exchange.
 */
public interface RequestCallback
{
  void onEvent(int requestId, jfix.FieldSet keyFields, String exchange);
}

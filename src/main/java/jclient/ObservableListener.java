package jclient;

/**
 * Is told of the events of a market-data line.
 */
public interface ObservableListener
{
  void onEvent(ObservableEvent event);
}

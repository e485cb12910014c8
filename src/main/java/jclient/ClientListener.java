package jclient;

/**
 * Hears the records that the program's clients of a type (IObservedEcClient.ClientType) observe.
 */
public interface ClientListener
{
  void onClientAdded(Record record, IObservedEcClient.ClientType type);

  void onClientRemoved(Record record, IObservedEcClient.ClientType type);

  /** Whether the listener wants to hear of the type. */
  boolean isInterested(IObservedEcClient.ClientType type);

  /** The records of the type changed more than one at a time. */
  void onClientsChanged(IObservedEcClient.ClientType type);
}

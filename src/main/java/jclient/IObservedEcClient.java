package jclient;

/**
 * A client that observes records, by kind.
 */
public interface IObservedEcClient
{
  /** The kinds of observing clients. */
  enum ClientType { MONITOR }
}

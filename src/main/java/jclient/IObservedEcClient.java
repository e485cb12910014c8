package jclient;

/**
 * A client that observes records, by kind.
 */
public interface IObservedEcClient
{
  /**
   * The kinds of observing clients: MONITOR, the quote pages; PORTFOLIO, the contracts of the
   * account's positions (a newswire page can follow their news).
   */
  enum ClientType
  {
    MONITOR, PORTFOLIO;

    /** Whether the interest (a collection of types) takes in this type. */
    public boolean isInterestedIn(Object interest)
    {
      return interest instanceof java.util.Collection && ((java.util.Collection)interest).contains(this);
    }
  }
}

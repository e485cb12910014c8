package rallero.paced;

import solleza.xml.CancelQuery;
import solleza.xml.Query;

/**
 * A request that goes to the server as a paced query: the query it builds, the cancel of that
 * query, whether it jumps the queue, and a fresh copy of itself.
 */
public interface PacedRequest
{
  Query createQuery();

  CancelQuery createCancelQuery();

  boolean isUrgent();

  PacedRequest copy();
}

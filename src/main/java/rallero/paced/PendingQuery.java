package rallero.paced;

/**
 * A paced request as its manager keeps it while it waits or runs: a persistent query stays active
 * for further answers; the key is what its listeners are kept under.
 */
public interface PendingQuery extends PacedRequest
{
  boolean isPersistent();

  Object getKey();
}

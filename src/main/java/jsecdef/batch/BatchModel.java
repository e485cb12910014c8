package jsecdef.batch;

/**
 * The batch requests of the session, a feature the program does not have yet: no batch runs.
 */
public class BatchModel
{

  /** No batch runs, so none is cancelled. */
  public void cancelAll()
  {
  }
}

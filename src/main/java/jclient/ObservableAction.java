package jclient;

/**
 * A state change applied to a market-data line (RecObservable.runWithFrozenState).
 */
public abstract class ObservableAction
{
  public abstract void apply(RecObservable observable);
}

package jclient;

/**
 * Returns the line to its idle state: not busy, not pending, never updated.
 */
class ResetAction extends ObservableAction
{
  public void apply(RecObservable observable) {
    observable.setBusy(false);
    observable.setPending(false);
    observable.resetLastUpdateTime();
  }
}

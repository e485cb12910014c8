package jclient;

/**
 * Drops every callback record of the line.
 */
class ClearAction extends ObservableAction
{
  public void apply(RecObservable observable) {
    observable.notifyRecordsCleared();
  }
}

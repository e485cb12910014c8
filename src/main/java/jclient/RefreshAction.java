package jclient;

/**
 * Tells the line's callbacks about its current data again.
 */
class RefreshAction extends ObservableAction
{
  public void apply(RecObservable observable) {
    observable.refresh();
  }
}

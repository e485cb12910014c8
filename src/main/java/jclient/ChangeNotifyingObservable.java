/*
 * Observable whose notifyObservers is delivered on every call, plus a removeObserver alias.
 */
package jclient;

import java.util.Observable;

public class ChangeNotifyingObservable extends Observable
{
  @Override
  public void notifyObservers(Object param)
  {
    // Without setChanged, java.util.Observable skips notifying, so the call would do nothing.
    setChanged();
    super.notifyObservers(param);
  }


  /** Removes the observer, as deleteObserver does. */
  public void removeObserver(java.util.Observer observer)
  {
    deleteObserver(observer);
  }
}

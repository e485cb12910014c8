package trader.configuration.data;

import java.util.Observer;

import jclient.ChangeNotifyingObservable;

/**
 * Tells observers that a configuration has changed.
 */
public class ConfigObservable extends ChangeNotifyingObservable
{
  public void removeObserver(Observer observer)
  {
    deleteObserver(observer);
  }


  /** Tells the observers that the configuration changed. */
  public void fireChange()
  {
    notifyObservers(null);
  }
}

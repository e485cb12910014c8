/*
 * Wraps java.util.Observable so that each change reaches every registered observer.
 */
package trader.option.data;

import java.util.Observable;
import java.util.Observer;

/**
 * Tells the registered observers that a configuration changed.
 */
public class ChangeNotifier extends Observable
{
    public void register(Observer observer)
    {
        addObserver(observer);
    }

    public void unregister(Observer observer)
    {
        deleteObserver(observer);
    }

    public void fireChanged()
    {
        // Observable notifies no one unless setChanged comes first.
        setChanged();
        notifyObservers();
    }
}

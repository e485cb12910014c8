package jclient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The generic ticks of a record by tick type: their listeners, and the types that came at least once.
 */
public class GenericTicks
{
  private final Map<Integer, List<TorleRelListener>> listeners = new HashMap<Integer, List<TorleRelListener>>();
  private final Set<Integer> received = new HashSet<Integer>();

  public synchronized void addListener(int tickType, TorleRelListener listener)
  {
    listeners.computeIfAbsent(tickType, k -> new CopyOnWriteArrayList<TorleRelListener>()).add(listener);
  }

  public synchronized void removeListener(int tickType, TorleRelListener listener)
  {
    List<TorleRelListener> list = listeners.get(tickType);
    if (list != null)
      list.remove(listener);
  }

  public synchronized boolean hasReceived(int tickType) { return received.contains(tickType); }

  /** A tick of the type came: its listeners hear it. */
  public void fire(int tickType, RealtimeTick tick)
  {
    List<TorleRelListener> list;
    synchronized (this) {
      received.add(tickType);
      list = listeners.get(tickType);
    }
    if (list != null)
      for (TorleRelListener l : list)
        l.onGenericTick(tickType, tick);
  }
}

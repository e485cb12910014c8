package ia.ma;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The chain feature of a record (Record.getFeatures()), with the listeners it tells of changes.
 */
public class ChainFeature
{
  private final Set<ChainFeatureListener> m_listeners = new CopyOnWriteArraySet<ChainFeatureListener>();

  /** A record whose chain feature is not loaded has none. */
  public static boolean isEmpty(ChainFeature chain) { return chain == null; }

  public void addListener(ChainFeatureListener listener) { m_listeners.add(listener); }

  public void removeListener(ChainFeatureListener listener) { m_listeners.remove(listener); }

  public void fireChanged() {
    for (ChainFeatureListener l : m_listeners) {
      l.onMaChanged(this);
    }
  }
}

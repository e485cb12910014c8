package portfolio;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jalrotor.models.ModelListener;

import jutils.StringUtils;

/**
 * Waits once for the models of an account: when they come it leaves its registry, which handles
 * them.
 */
class PendingListener implements ModelListener
{
  /** The listeners waiting for models, and what is done with the models that come. */
  abstract static class Registry
  {
    final List<PendingListener> listeners = new CopyOnWriteArrayList<PendingListener>();

    abstract void handle(Object data);
  }

  final Registry registry;
  Object data;

  PendingListener(Registry registry)
  {
    this.registry = registry;
    registry.listeners.add(this);
  }

  public void onModelsLoaded(String accountName, List modelNames)
  {
    data = modelNames;
    StringUtils.runLater(new ListenerRemovalRunnable(this));
  }
}

package cybezo.data.cache;

import java.util.List;

/**
 * The outcome of planning queries: those still to wait (queued) and those dealt with (handled).
 */
class QueryPlan
{
  private final List queued;
  private final List handled;

  QueryPlan(List queued, List handled)
  {
    this.queued = queued;
    this.handled = handled;
  }

  List getQueued() { return queued; }

  List getHandled() { return handled; }
}

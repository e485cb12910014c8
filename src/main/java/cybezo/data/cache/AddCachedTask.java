/*
 * Holds the cache, graph settings and time offset so that GraphQueryCache.addCachedFor can run
 * later on another thread.
 */
package cybezo.data.cache;

import belvalio.chart.TwsGraphSettings;

/**
 * Replays a graph's cached data on the event thread.
 */
class AddCachedTask implements Runnable
{
  private final GraphQueryCache cache;
  private final TwsGraphSettings settings;
  private final long deltaTime;

  AddCachedTask(GraphQueryCache cache, TwsGraphSettings settings, long deltaTime)
  {
    this.cache = cache;
    this.settings = settings;
    this.deltaTime = deltaTime;
  }

  public void run()
  {
    // All the work is in the static method; the task only carries its arguments, passing the
    // offset on unchanged.
    GraphQueryCache.addCachedFor(cache, settings, deltaTime);
  }
}

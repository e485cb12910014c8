/*
 * Per-graph request state: whether data was requested (fetched), returned or failed, the offset of
 * the last delivery, and a reference count. GraphQueryCache reads and sets these flags while
 * planning requests, to decide whether a graph needs a new request. copy gives a field-by-field
 * clone that shares the same DataSource.
 */
package cybezo.data.cache;

import jutils.DataSource;

public abstract class GraphCache implements Cloneable {

  public int getRefCount() {
    return refCount;
  }

  /**
   * With stateToggle at zero, any positive count means in use. Otherwise only the low bit counts,
   * so a count of 2 gives false.
   */
  public boolean isInUse() {
    int refCount = this.refCount;
    if (GraphQueryCache.stateToggle == 0) {
      refCount = refCount > 0 ? 1 : 0;
    }
    return (refCount & 1) != 0;
  }

  public boolean getFetched() {
    return fetched;
  }

  public boolean getReturned() {
    return returned;
  }

  public boolean getFailed() {
    return failed;
  }

  public DataSource getSource() {
    return source;
  }

  public long getLastUpdate() {
    return lastUpdate;
  }

  public void setFetched(boolean fetched) {
    this.fetched = fetched;
  }

  public void setReturned(boolean returned) {
    this.returned = returned;
  }

  public void setFailed(boolean failed) {
    this.failed = failed;
  }

  public void setLastUpdate(long lastUpdate) {
    this.lastUpdate = lastUpdate;
  }

  /**
   * Create a new cache entry (neither fetched nor returned)
   * @param source
   */
  public GraphCache(DataSource source) {
    this.source=source;
  }

  /**
   * Increments the reference count
   */
  public void acquire() {
    refCount++;
  }

  /**
   * Decrements the reference count while in use
   */
  public void release() {
    // With stateToggle at zero, the count is not decremented while it is zero, so it does not go
    // below zero. acquire has no upper bound.
    int tmp = GraphQueryCache.stateToggle;
    if (tmp == 0) {
      if (!isInUse()) {
        return;
      }
    }
    refCount--;
  }

  /**
   * The class implements Cloneable, so Object.clone succeeds and gives a shallow copy. The null
   * branch is only a formal catch.
   */
  public GraphCache copy() {
    try {
      return (GraphCache)super.clone();
    } catch (CloneNotSupportedException ex) {
      return null;
    }
  }

  @Override
  public String toString() {
    return "q=" + fetched + ",r="
        + returned + ",e=" + failed;
  }

  /**
   * Delegates to copy, so both entry points give the same shallow copy.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {

    return copy();

  }
  private final DataSource source;

  private int refCount = 0;

  private boolean fetched = false;

  private boolean returned = false;

  /**
   * failed defaults to false and lastUpdate to 0 until markReturned in GraphQueryCache sets them.
   */
  private boolean failed;

  private long lastUpdate;
}

package jclient;

/**
 * Which callbacks of a market-data line a notice reaches by their kind of data: all, the frozen
 * records only, or the regular (non-frozen) ones only.
 */
public enum RecObservable$ObserverType
{
  ALL, FROZEN, REGULAR;

  public boolean mustBeNotified(LsCallback callback) {
    switch (this) {
    case FROZEN:  return RecObservable.isFrozenRecord(callback);
    case REGULAR: return !RecObservable.isFrozenRecord(callback);
    default:      return true;
    }
  }
}

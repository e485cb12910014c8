package jclient;

import jclient.record.RankedRecord;

/**
 * Which callbacks of a market-data line a notice reaches: all of them, or the ranked (visible) ones.
 */
public enum RecObservable$Scope
{
  ALL, RANKED;

  public boolean mustBeNotified(LsCallback callback) {
    return this == ALL || callback instanceof RankedRecord;
  }
}

package jclient.record;

import jclient.RecordHolder;

/**
 * What one top update of a line brought: which of bid, ask and last are valid, and which prices,
 * sizes and the volume changed since the update before.
 */
public class RecordFlags
{
  public static final RecordFlags NONE = new RecordFlags(null, null);

  private final boolean bidValid, askValid, lastValid;
  private final boolean bidChanged, askChanged, lastChanged, bidSizeChanged, askSizeChanged, lastSizeChanged, volumeChanged;
  final double[] values;

  /** The flags of the holder's values now against the values of the update before (null: none). */
  public RecordFlags(RecordHolder h, RecordFlags previous)
  {
    values = h == null ? new double[7] : new double[] { h.getBid(), h.getAsk(), h.getLast(), h.getBidSize(), h.getAskSize(), h.getLastSize(), h.getVolume() };
    double[] p = previous == null ? null : previous.values;
    bidValid = h != null && RecordHolder.isValid(h.getBid());
    askValid = h != null && RecordHolder.isValid(h.getAsk());
    lastValid = h != null && RecordHolder.isValid(h.getLast());
    bidChanged = changed(p, 0);
    askChanged = changed(p, 1);
    lastChanged = changed(p, 2);
    bidSizeChanged = changed(p, 3);
    askSizeChanged = changed(p, 4);
    lastSizeChanged = changed(p, 5);
    volumeChanged = changed(p, 6);
  }

  private boolean changed(double[] previous, int i)
  {
    return previous == null ? values[i] != 0 : previous[i] != values[i];
  }

  public boolean isBidValid() { return bidValid; }
  public boolean isAskValid() { return askValid; }
  public boolean isLastValid() { return lastValid; }
  public boolean isBidChanged() { return bidChanged; }
  public boolean isAskChanged() { return askChanged; }
  public boolean isLastChanged() { return lastChanged; }
  public boolean isBidSizeChanged() { return bidSizeChanged; }
  public boolean isAskSizeChanged() { return askSizeChanged; }
  public boolean isLastSizeChanged() { return lastSizeChanged; }
  public boolean isVolumeChanged() { return volumeChanged; }
}

package trader.common;

import jclient.BaseFrame;

/**
 * Decides which windows of a factory's slots count as its windows.
 */
public interface SlotPolicy
{
  /** Accepts every window. */
  SlotPolicy DEFAULT = new SlotPolicy() {
    public boolean accepts(BaseFrame frame) { return true; }
  };

  boolean accepts(BaseFrame frame);
}

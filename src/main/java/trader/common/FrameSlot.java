package trader.common;

import jclient.BaseFrame;

/**
 * A place for a frame.
 */
public interface FrameSlot
{
  /** Whether no frame has been put in the slot yet. */
  boolean isNew();

  BaseFrame getFrame();
}

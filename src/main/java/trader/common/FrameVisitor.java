package trader.common;

import jclient.BaseFrame;

/**
 * Visits the frames of a frame registry.
 */
public interface FrameVisitor
{
  void visit(BaseFrame frame);
}

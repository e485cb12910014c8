package trader.common;

import jclient.BaseFrame;

/**
 * An operation that a frame manager applies to each of its frames; dispatched over a slot set as
 * a window visitor.
 */
public interface FrameAction extends WindowVisitor
{
  void apply(BaseFrame frame);

  default void visit(BaseFrame frame) { apply(frame); }
}

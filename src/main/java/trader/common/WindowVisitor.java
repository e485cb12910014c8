package trader.common;

import jclient.BaseFrame;

/**
 * An operation applied to each window of a slot set.
 */
public interface WindowVisitor
{
  void visit(BaseFrame frame);
}

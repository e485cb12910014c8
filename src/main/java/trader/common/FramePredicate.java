/*
 * Yes-or-no test that decides whether a given frame is picked.
 */
package trader.common;

import jclient.BaseFrame;

/**
 * Picks frames.
 */
public interface FramePredicate
{
  boolean matches(BaseFrame frame);
}

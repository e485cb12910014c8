package talrenex;

import jclient.LayoutRow;

/**
 * A layout row with the width it would like.
 */
public interface SizedRow extends LayoutRow
{
  double preferredWidth();
}

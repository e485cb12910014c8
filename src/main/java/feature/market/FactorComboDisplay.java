package feature.market;

import java.util.ArrayList;
import java.util.List;

import jclient.SizeDisplay;

/**
 * Sizes shown divided by a factor, as the size combo of an order offers them.
 */
public class FactorComboDisplay extends SizeDisplay
{
  private final int m_factor;

  public FactorComboDisplay(int factor) {
    m_factor = Math.max(1, factor);
  }

  public Mode getMode() { return new Mode(true); }

  public Object toDisplay(int size) { return size == Integer.MAX_VALUE ? "" : String.valueOf((double) size / m_factor); }

  /** The sizes (Integers) as shown. */
  public List toDisplayList(List sizes) {
    List shown = new ArrayList();
    for (Object size : sizes) {
      shown.add(toDisplay(((Number) size).intValue()));
    }
    return shown;
  }
}

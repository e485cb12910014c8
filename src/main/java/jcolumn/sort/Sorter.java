package jcolumn.sort;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Orders rows by a comparator (a stable sort: equal rows keep their order).
 */
public class Sorter implements Comparator
{
  private final Comparator m_comparator;

  public Sorter(Comparator comparator)
  {
    m_comparator = comparator;
  }

  public int compare(Object o1, Object o2)
  {
    return m_comparator.compare(o1, o2);
  }

  public void sort(List rows)
  {
    Collections.sort(rows, m_comparator);
  }
}

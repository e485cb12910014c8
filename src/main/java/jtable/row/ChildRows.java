package jtable.row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The child rows of a row, in order.
 */
public class ChildRows
{
  private final List<Object> m_rows;

  ChildRows(List<Object> rows) {
    m_rows = rows;
  }

  public List toList() { return new ArrayList<Object>(m_rows); }

  public Iterable getRows() { return Collections.unmodifiableList(m_rows); }
}

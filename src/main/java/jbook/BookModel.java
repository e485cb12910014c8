package jbook;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a book side as the program keeps them in memory.
 */
public class BookModel
{
  private final List<BookRow> m_rows = new ArrayList<BookRow>();

  public synchronized void setRow(int index, BookRow row) { m_rows.set(index, row); }

  public synchronized void insertRow(int index, BookRow row) { m_rows.add(index, row); }
}

/*
 * Holds the entries under one header in the order they are added; get reads them back by
 * zero-based index.
 */
package feature.description;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries under one header.
 */
public class SubEntryList
{
  private final List<Entry> m_entries = new ArrayList<Entry>();

  public void add(Entry entry) { m_entries.add(entry); }

  public Entry get(int index) { return m_entries.get(index); }

  public int size() { return m_entries.size(); }
}

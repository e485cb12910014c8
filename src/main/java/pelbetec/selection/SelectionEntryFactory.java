package pelbetec.selection;

import java.awt.Window;

import jclient.Record;

/**
 * Builds selection entries.
 */
public class SelectionEntryFactory
{
  /**
   * The entries of the record and, when given, of the extra records; all selected through the
   * provider in the window.
   */
  public static SelectionEntry[] create(Record record, Record[] more, SelectionProvider provider, Window window)
  {
    int count = more != null ? more.length : 0;
    SelectionEntry[] entries = new SelectionEntry[1 + count];
    entries[0] = new SelectionEntry(record, provider, window);
    for (int i = 0; i < count; i++)
      entries[i + 1] = new SelectionEntry(more[i], provider, window);
    return entries;
  }
}

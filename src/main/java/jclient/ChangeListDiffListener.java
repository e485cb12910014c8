package jclient;

import java.util.List;

import jbook.BookEntry;
import jbook.DepthChange;

/**
 * Lists the differences between the old and the new primary side as depth changes: a removed
 * level as a delete, an added one as an insert, a changed one as an update.
 */
class ChangeListDiffListener implements BookDiffListener
{
  private final DeepRecord m_record;
  private final char m_side;
  private final List m_changes;

  ChangeListDiffListener(DeepRecord record, boolean bidSide, List changes)
  {
    m_record = record;
    m_side = bidSide ? '1' : '2';
    m_changes = changes;
  }

  public void onRemoved(BookEntry entry, int index) { m_changes.add(new DepthChange(2, m_side, index, entry)); }

  public void onAdded(int index, BookEntry entry, int newIndex) { m_changes.add(new DepthChange(0, m_side, newIndex, entry)); }

  public void onMatched(BookEntry entry, int index, BookEntry newEntry, int newIndex)
  {
    m_changes.add(new DepthChange(1, m_side, newIndex, newEntry));
  }

  public String toString() { return "ChangeListDiffListener " + DeepRecord.accessContract(m_record) + " side " + m_side; }
}

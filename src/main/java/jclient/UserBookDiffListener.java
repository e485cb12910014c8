package jclient;

import jbook.BookEntry;
import jbook.BookSide;

/**
 * Merges the user's own orders into a copy of the order side (the event side): a user level that
 * the event side lacks is inserted where it belongs, and a user level at a price the event side has
 * adds its size there (in a new entry, so other holders of the old one keep its values).
 */
class UserBookDiffListener implements BookDiffListener
{
  private final DeepRecord m_record;
  private final BookSide m_eventSide;

  UserBookDiffListener(DeepRecord record, BookSide eventSide)
  {
    m_record = record;
    m_eventSide = eventSide;
  }

  public void onRemoved(BookEntry entry, int index) {}

  public void onAdded(int index, BookEntry entry, int newIndex)
  {
    m_eventSide.insert(index, new BookEntry(index, entry.getPrice(), entry.getSize(), entry.getMarketMaker(), entry.hasMarketMaker()));
    m_eventSide.refresh();
  }

  public void onMatched(BookEntry entry, int index, BookEntry newEntry, int newIndex)
  {
    m_eventSide.set(index, new BookEntry(entry.getPosition(), entry.getPrice(), entry.getSize() + newEntry.getSize(),
      entry.getMarketMaker(), entry.hasMarketMaker()));
  }

  public String toString() { return "UserBookDiffListener " + DeepRecord.accessContract(m_record); }
}

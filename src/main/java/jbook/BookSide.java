package jbook;

import java.util.ArrayList;
import java.util.List;

import jclient.Record;

/**
 * The levels of one side of a depth book, best first. A side can be marked empty: the server said
 * it has no levels.
 */
public class BookSide
{
  private final List<BookEntry> m_entries = new ArrayList<BookEntry>();
  private boolean m_markedEmpty;

  public BookSide() {}

  /** A copy of the side's levels (the entries themselves are shared). */
  public BookSide(BookSide other)
  {
    copyFrom(other);
  }

  public synchronized int size() { return m_entries.size(); }

  /** The level at the index; null when there is none. */
  public synchronized BookEntry get(int index) { return index >= 0 && index < m_entries.size() ? m_entries.get(index) : null; }

  /** Inserts at the index (at the end when the side is shorter). */
  public synchronized void insert(int index, BookEntry entry) { m_entries.add(Math.min(index, m_entries.size()), entry); }

  /** Removes the level at the index; throws IndexOutOfBoundsException when there is none. */
  public synchronized BookEntry remove(int index) { return m_entries.remove(index); }

  public synchronized void set(int index, BookEntry entry) { m_entries.set(index, entry); }

  public synchronized void clear() { m_entries.clear(); }

  /** Numbers the levels' positions by their index again. */
  public synchronized void refresh()
  {
    for (int i = 0; i < m_entries.size(); i++)
      m_entries.get(i).setPosition(i);
  }

  public synchronized void copyFrom(BookSide other)
  {
    List<BookEntry> entries;
    boolean empty;
    synchronized (other) {
      entries = new ArrayList<BookEntry>(other.m_entries);
      empty = other.m_markedEmpty;
    }
    m_entries.clear();
    m_entries.addAll(entries);
    m_markedEmpty = empty;
  }

  public synchronized boolean isMarkedEmpty() { return m_markedEmpty; }

  public synchronized void setMarkedEmpty(boolean empty) { m_markedEmpty = empty; }

  /** The level at the price (and of the market maker, when one is given); null if none. */
  public synchronized BookEntry find(double price, String marketMaker, Record contract)
  {
    for (BookEntry e : m_entries)
      if (contract.getPriceComparator().compare(price, e.getPrice()) == 0
        && (marketMaker == null || marketMaker.equals(e.getMarketMaker())))
        return e;
    return null;
  }

  public synchronized String toString() { return m_entries.toString(); }
}

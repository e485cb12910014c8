/*
 * Shows the market depth of the first contract in a tab. It attaches an observer to the contract's
 * DeepRecord and opens the depth. LevelsModel then reads the primary book at each repaint, and
 * every depth message refires the whole table. Closing the tab removes the observer and closes the
 * depth with the same callback. If no window could be made, the page does that release at once.
 */
package jclient.page;

import java.awt.BorderLayout;
import java.util.Observer;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import jbook.Book;
import jbook.BookEntry;

import jclient.ClientConfig;
import jclient.DeepRecord;
import jclient.LayoutDefaults;
import jclient.Record;
import jclient.ResultCallback;

import jcolumn.QuoteField;

import ji18n.Language;

import trader.common.tag.Tag;
import trader.tab.PlainTab;
import trader.tab.TabPanel;
import trader.tab.TabWindow;
import trader.tab.TransientContent;

/**
 * The market depth page: it opens the depth record of the first contract and lists its primary
 * book, a row a level (the bids, then the asks), as the depth messages arrive; closing the tab
 * releases the depth.
 */
public class DepthPage extends NamedPage
{
  public DepthPage(Tag tag)
  {
    super(tag);
  }

  /** The levels of a book: side, price and size. */
  static class LevelsModel extends AbstractTableModel
  {
    private static final String[] COLUMNS = { "Side", "Price", "Size" };

    private final Book m_book;

    LevelsModel(Book book)
    {
      m_book = book;
    }

    /**
     * With 3 bids and 2 asks there are 5 rows; getValueAt maps row 4 to asks index 4 - 3 = 1.
     */
    public int getRowCount() { return m_book.getBids().size() + m_book.getAsks().size(); }

    public int getColumnCount() { return COLUMNS.length; }

    public String getColumnName(int column) { return Language.get(COLUMNS[column]); }

    public Object getValueAt(int row, int column)
    {
      int bids = m_book.getBids().size();
      BookEntry entry = row < bids ? m_book.getBids().get(row) : m_book.getAsks().get(row - bids);
      // A null entry in the book yields an empty cell instead of an exception.
      if (entry == null)
        return null;
      if (column == 0)
        return Language.get(row < bids ? "Bid" : "Ask");
      // The price is formatted with the bid or ask quote field to match the row's side; the size
      // is boxed so the column shows it as a number.
      return column == 1 ? (row < bids ? QuoteField.BID : QuoteField.ASK).format(entry.getPrice()) : (Object)Integer.valueOf(entry.getSize());
    }
  }

  public TabWindow open(ClientConfig config, Record[] contracts)
  {
    // Without a real contract the page falls back to NamedPage's default, a plain tab named by the
    // tag.
    if (contracts == null || contracts.length == 0 || Record.isPlaceholder(contracts[0]))
      return super.open(config, contracts);
    final DeepRecord deep = contracts[0].getDeepRecord();
    final LevelsModel model = new LevelsModel(deep.getPrimaryBook());
    final Observer observer = (o, reason) -> model.fireTableDataChanged();
    final ResultCallback callback = (error, refCon) -> {};
    TabPanel panel = new TabPanel(new BorderLayout());
    panel.add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
    deep.addObserver(observer);
    deep.onOpen(callback);
    TabWindow window = config.getTabManager().createPageSized(new PlainTab(new TransientContent(), getTitle(contracts), panel) {
      public void onClose() {
        deep.removeObserver(observer);
        deep.onClose(callback);
      }
    }, LayoutDefaults.defaultWindowSize);
    // A null window means the tab never opened, so its onClose will not run; the observer and
    // depth are released here instead.
    if (window == null) {
      deep.removeObserver(observer);
      deep.onClose(callback);
    }
    return window;
  }
}

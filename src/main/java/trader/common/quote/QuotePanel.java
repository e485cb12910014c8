package trader.common.quote;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jclient.ClientConfig;
import jclient.Record;

import trader.tab.Tabable;

/**
 * The quote line of a window: a one-row quote table of the source's contract, following its
 * market data. A double click loads the contract again.
 */
public class QuotePanel extends JPanel
{
  private final QuoteSettings m_settings;
  private final QuoteSource m_source;
  private final QuoteRowModel m_model = new QuoteRowModel();
  private final QuoteTable m_table = new QuoteTable(m_model, 1);
  private final Runnable m_listener = this::reload;

  public QuotePanel(ClientConfig config, Tabable tab, QuoteSettings settings, final RecordLoader loader, QuoteSource source)
  {
    super(new BorderLayout());
    m_settings = settings;
    m_source = source;
    add(new JScrollPane(m_table), BorderLayout.CENTER);
    m_table.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2 && !Record.isEmpty(m_source.getQuote()))
          loader.load(m_source.getQuote(), QuotePanel.this);
      }
    });
    m_model.subscribe();
    source.addQuoteListener(m_listener);
    reload();
  }

  public QuoteTable getQuoteTable() { return m_table; }

  /** Shows the source's contract as the table's row. */
  public void reload()
  {
    Record quote = m_source.getQuote();
    m_model.setRecords(Record.isEmpty(quote) ? new Record[0] : new Record[] { quote });
  }

  /** Applies the settings: the line shows only when they say. */
  public void refresh()
  {
    setVisible(m_settings.isQuoteVisible());
    m_table.repaint();
  }

  public void destroy()
  {
    m_source.removeQuoteListener(m_listener);
    m_model.unsubscribe();
    m_model.destroy();
  }

  // ---- the quote line of a window that is no tab (time and sales)

  /** The quote line of a window; the origin of loads is the window. */
  public QuotePanel(ClientConfig config, Object window, QuoteSettings settings, RecordLoader loader, QuoteSource source)
  {
    this(config, (Tabable) null, settings, loader, source);
  }

  public QuoteTable getTable() { return m_table; }

  /** Shows the contract as the table's row. */
  public void setContract(Record contract)
  {
    m_model.setRecords(Record.isEmpty(contract) ? new Record[0] : new Record[] { contract });
  }
}

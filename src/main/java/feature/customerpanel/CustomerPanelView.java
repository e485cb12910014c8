package feature.customerpanel;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jclient.ClientConfig;
import jclient.LsCallback;
import jclient.RecObservable;
import jclient.Record;

import trader.action.ActionHandler;

import veldaren.ClickListener;

/**
 * The view of one entry in a customer panel: its symbol (with the index tooltip and its mark) and
 * its value, or the headline of a news topic that opens the story when clicked. It follows its
 * record's market data, the entry's changes, the account's positions (an amount) and the news
 * configuration.
 */
public class CustomerPanelView
{
  private final JPanel m_container = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
  private final IndexTooltipLabel m_symbol = new IndexTooltipLabel() {};
  private final ToolTipIconLabel m_mark = new ToolTipIconLabel();
  private final JLabel m_value = new JLabel();
  private final ActionHandler m_actionHandler = new NoOpActionHandler(this);
  private final ConfigChangeListener m_configListener = new ConfigChangeListener(this);
  private final LsCallback m_quotes = observable -> refresh(this);
  private final RefreshListener m_entryListener = new RefreshListener(this);
  private ClickListener m_click;
  private final CustomerEntry m_entry;
  private jalrotor.QuoteUpdateListener m_accounts;
  private Record m_record;
  private String m_text = "";

  CustomerPanelView(CustomerEntry entry)
  {
    m_entry = entry;
    m_container.setOpaque(false);
    m_container.add(m_mark);
    m_container.add(m_symbol);
    m_container.add(m_value);
    m_symbol.setText(entry.getDescription());
    entry.addChangeListener(m_entryListener);
    if (isComputed())
      ClientConfig.getInstance().getAccountManager().addListener(m_accounts = () -> entry.fill(this));
    ClientConfig.getInstance().addListener("News_Configuration", m_configListener);
    m_value.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        if (m_click != null)
          m_click.onClick();
      }
    });
  }

  /** Whether the view shows a computed amount (it has no contract). */
  boolean isComputed() { return m_entry instanceof AmountItem; }

  /** The entry's contract (or news topic); null until it is known. */
  public Record q() { return m_record; }

  void setRecord(Record record)
  {
    if (m_record != null)
      m_record.unsubscribe(m_quotes);
    m_record = record;
    m_symbol.setInstrument(record);
    m_mark.setInstrument(record);
    if (record != null && record.getSecType().isQuotable())
      record.subscribe(m_quotes, 0);
    refresh(this);
  }

  /** Shows the text as the entry's value. */
  void setText(String text)
  {
    m_text = text;
    refresh(this);
  }

  /** Clicking the value runs the listener (the news topic's story). */
  void setClickListener(ClickListener listener)
  {
    m_click = listener;
    refresh(this);
  }

  public ActionHandler getActionHandler() { return m_actionHandler; }

  /** Stops following the record, the entry, the positions and the configuration. */
  void dispose()
  {
    m_entry.removeChangeListener(m_entryListener);
    ClientConfig.getInstance().getAccountManager().removeListener(m_accounts);
    if (m_record != null)
      m_record.unsubscribe(m_quotes);
    ClientConfig.getInstance().removeListener("News_Configuration", m_configListener);
  }

  private void update()
  {
    if (m_click != null)
      m_value.setText(m_click.getTitle() != null ? "<html><u>" + m_click.getTitle() + "</u></html>" : m_text);
    else if (m_record != null && m_record.getSecType().isQuotable() && jutils.StringUtils.isValid(m_record.getLast()) && m_record.getLast() > 0)
      m_value.setText(String.valueOf(m_record.getLast()));
    else
      m_value.setText(m_text);
    m_container.revalidate();
    m_container.repaint();
  }

  /** Shows the view's current state (on the event thread). */
  static void refresh(final CustomerPanelView view)
  {
    if (SwingUtilities.isEventDispatchThread())
      view.update();
    else
      SwingUtilities.invokeLater(view::update);
  }

  static Container getContainer(CustomerPanelView view) { return view.m_container; }
}

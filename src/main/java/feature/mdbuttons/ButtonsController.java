package feature.mdbuttons;

import jclient.Record;
import jclient.RecordHolder;
import jclient.TopView;

import ji18n.Language;

/**
 * Shows the market data buttons of a record with a message about its data: none permitted (no
 * real-time or frozen data yet) or delayed data. The bar can be expanded or collapsed.
 */
public class ButtonsController
{
  private final MarketDataButtons m_buttons;
  private final ButtonsBar m_bar;
  private boolean m_expanded;

  /** compact: small buttons; alwaysPriceButton: a snapshot button with real-time data too. */
  public ButtonsController(boolean compact, boolean alwaysPriceButton)
  {
    m_buttons = new MarketDataButtons(compact, alwaysPriceButton);
    m_bar = new ButtonsBar(m_buttons.getPanel());
    setExpanded(false);
  }

  public ButtonsBar getBar() { return m_bar; }

  public boolean isExpanded() { return m_expanded; }

  public void setExpanded(boolean expanded)
  {
    m_expanded = expanded;
    m_buttons.setShown(expanded);
    m_bar.setVisible(expanded);
  }

  /** Shows the buttons and message of the record; with repaint the bar is laid out again. */
  public void setRecord(Record record, boolean repaint)
  {
    m_buttons.update(record, repaint);
    m_bar.setMessage(messageFor(record));
    if (repaint) {
      m_bar.revalidate();
      m_bar.repaint();
    }
  }

  private static String messageFor(Record record)
  {
    if (Record.isPlaceholder(record))
      return null;
    RecordHolder holder = record.getHolder();
    if (holder.isDelayed())
      return Language.get("Delayed_Market_Data");
    return holder.getTopView(false) == TopView.NONE ? Language.get("No_Market_Data_Permission") : null;
  }

  public void destroy() { m_buttons.dispose(); }
}

package cybezo.settings;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;

import java.util.List;
import java.util.Observable;

import jclient.ClientConfig;

import jxmlable.DontObfuscate;

import pelbetec.HotkeyMgr;

import trader.action.CloseAction;
import trader.common.quote.QuoteSettings;

/**
 * The settings of the time and sales windows (saved with the chart settings): what rows and columns
 * they show, whether the quote line and the chart show, the extended hours and the colours. Its
 * notifier tells the windows of changes.
 */
public class TimeSalesConfig implements DontObfuscate, QuoteSettings
{
  public static final String ID = "Time-Sales";

  private boolean m_showTrades = true;
  private boolean m_showBids = true;
  private boolean m_showAsks = true;
  private ArrayList<TimeSalesField> m_columns = new ArrayList<TimeSalesField>(Arrays.asList(TimeSalesField.TIME, TimeSalesField.PRICE,
      TimeSalesField.SIZE, TimeSalesField.EXCHANGE, TimeSalesField.VWAP));
  private boolean m_chartShown;
  private boolean m_quoteShown = true;
  private boolean m_extendedHours;
  private TimeSalesColors m_colors = new TimeSalesColors();
  private transient boolean m_modified;
  private transient Notifier m_notifier;
  private transient HotkeyMgr m_hotkeyMgr;

  public String getId() { return ID; }

  /** The chart settings that the windows' charts start from. */
  public ChartWindowConfig getChartConfig() { return ClientConfig.getInstance().getSettings().getHmdsSettings().getChartWindowConfig(); }

  public TimeSalesColors getColors() { return m_colors; }

  /** The columns shown, in order. */
  public List<TimeSalesField> getColumnConfig() { return m_columns; }

  public synchronized HotkeyMgr getHotkeyMgr()
  {
    if (m_hotkeyMgr == null)
      m_hotkeyMgr = new HotkeyMgr();
    return m_hotkeyMgr;
  }

  /** Tells its observers (the windows) when the settings change. */
  public synchronized Notifier getNotifier()
  {
    if (m_notifier == null)
      m_notifier = new Notifier();
    return m_notifier;
  }

  /** Whether the rows of the field (SHOW_TRADES, SHOW_BIDS, SHOW_ASKS) are listed, or the column of a column field shows. */
  public boolean isSet(TimeSalesField field)
  {
    return field == TimeSalesField.SHOW_TRADES ? m_showTrades : field == TimeSalesField.SHOW_BIDS ? m_showBids
        : field == TimeSalesField.SHOW_ASKS ? m_showAsks : m_columns.contains(field);
  }

  public void set(TimeSalesField field, boolean on)
  {
    if (field == TimeSalesField.SHOW_TRADES)
      m_showTrades = on;
    else if (field == TimeSalesField.SHOW_BIDS)
      m_showBids = on;
    else if (field == TimeSalesField.SHOW_ASKS)
      m_showAsks = on;
    else if (!on)
      m_columns.remove(field);
    else if (!m_columns.contains(field))
      m_columns.add(field);
    changed();
  }

  public boolean isChartShown() { return m_chartShown; }

  public void setChartShown(boolean shown) { m_chartShown = shown; changed(); }

  public boolean isQuoteShown() { return m_quoteShown; }

  public void setQuoteShown(boolean shown) { m_quoteShown = shown; changed(); }

  public boolean isExtendedHours() { return m_extendedHours; }

  public void setExtendedHours(boolean extended) { m_extendedHours = extended; changed(); }

  /** Whether the settings changed since they were last applied. */
  public boolean isModified() { return m_modified; }

  public void setModified(boolean modified) { m_modified = modified; }

  public boolean isQuoteVisible() { return m_quoteShown; }

  public boolean isButtonsVisible() { return true; }

  /** Adds the bid and ask columns. */
  public void showBidAskColumns()
  {
    for (TimeSalesField f : new TimeSalesField[] { TimeSalesField.BID, TimeSalesField.BID_SIZE, TimeSalesField.ASK, TimeSalesField.ASK_SIZE })
      if (!m_columns.contains(f))
        m_columns.add(f);
    changed();
  }

  public void hideBidAskColumns()
  {
    m_columns.removeIf(TimeSalesField::isBidAsk);
    changed();
  }

  /** The action of the key: the configuration of time and sales (it opens its settings page). */
  public CloseAction createAction(String key)
  {
    return new CloseAction(key) {
      public void actionPerformed(ActionEvent e)
      {
        ClientConfig.getInstance().getConfigManager().open(ID, "Settings", null);
      }
    };
  }

  private void changed()
  {
    m_modified = true;
    getNotifier().changed();
  }

  /** Tells the observers of the settings that they changed. */
  public static class Notifier extends Observable
  {
    void changed()
    {
      setChanged();
      notifyObservers();
    }

    public void removeObserver(java.util.Observer o) { deleteObserver(o); }
  }
}

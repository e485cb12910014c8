package feature.mdbuttons;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import javax.swing.JButton;

import jclient.ClientContext;
import jclient.MarketDataRecord;
import jclient.Record;

import ji18n.Language;

/**
 * The market data buttons of a contract: a price button requests a snapshot of its top data when
 * the contract has no real-time data; the requested data are remembered (isRequested).
 */
public class MarketDataButtons
{
  private static final Set<MarketDataRecord> s_requested = Collections.newSetFromMap(new WeakHashMap<MarketDataRecord, Boolean>());

  private final boolean m_compact;
  private final boolean m_alwaysPriceButton;
  private final MarketDataButtonPanel m_panel = new MarketDataButtonPanel();
  private boolean m_shown;

  /** compact: buttons with small margins; alwaysPriceButton: offer snapshots with real-time data too. */
  public MarketDataButtons(boolean compact, boolean alwaysPriceButton) {
    m_compact = compact;
    m_alwaysPriceButton = alwaysPriceButton;
  }

  /** Whether the data were requested through a price button. */
  public static boolean isRequested(MarketDataRecord data) {
    synchronized (s_requested) {
      return s_requested.contains(data);
    }
  }

  public MarketDataButtonPanel getPanel() { return m_panel; }

  public boolean isShown() { return m_shown; }

  public void setShown(boolean shown) { m_shown = shown; }

  /** Rebuilds the buttons for the contract; with repaint the panel is laid out again. */
  public void update(Record record, boolean repaint) {
    m_panel.clearButtons();
    if (!Record.isPlaceholder(record)) {
      if (m_alwaysPriceButton || !record.getMarketData().isRealtime()) {
        JButton snapshot = new JButton(Language.get("Snapshot"));
        if (m_compact) {
          snapshot.setMargin(new java.awt.Insets(0, 2, 0, 2));
        }
        snapshot.addActionListener(e -> requestSnapshot(record));
        m_panel.addPriceButton(snapshot);
      }
    }
    if (repaint) {
      m_panel.revalidate();
      m_panel.repaint();
    }
  }

  private void requestSnapshot(Record record) {
    synchronized (s_requested) {
      s_requested.add(record.getMarketData());
    }
    ClientContext.getInstance().getRowServices().getQuoteRequester().request(record, this);
  }

  public void dispose() {
    m_panel.clearButtons();
    m_shown = false;
  }

  // the buttons of a window's contract while it lacks market data
  private Record m_contract;

  /** Whether the buttons show (the contract lacks real-time market data). */
  public boolean isActive() { return m_shown; }

  /** Shows the buttons of the contract, or takes them away. */
  public void setActive(boolean active) {
    m_shown = active;
    if (active && m_contract != null)
      update(m_contract, true);
    else
      dispose();
    m_panel.setVisible(m_shown);
  }

  public void setContract(Record contract) { m_contract = contract; }
}

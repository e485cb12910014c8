/*
 * Builds a toolbar panel whose label shows how many executions the report storage holds and their
 * total commission, limited to the account shown unless there is none or it is a summary. Each
 * panel registers a listener that recomputes the text on the event thread whenever the storage
 * reports trades, and release takes that listener off again.
 */
package jalrotor.trades;

import java.awt.FlowLayout;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jclient.ClientConfig;

import ji18n.Language;

import talrenex.Execution;
import talrenex.TradeListener;

/**
 * Makes the summary of the day's trades that a trades toolbar shows: the number of executions and
 * their commission; it follows the report storage until released.
 */
public final class TradesPanelFactory
{
  /**
   * Keeps each panel's listener so release can find it and remove it from the storage.
   */
  private static final Map<JPanel, TradeListener> s_listeners = new WeakHashMap<JPanel, TradeListener>();

  private TradesPanelFactory() {}

  public static synchronized JPanel create()
  {
    JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
    panel.setOpaque(false);
    final JLabel label = new JLabel();
    panel.add(label);
    TradeListener listener = () -> SwingUtilities.invokeLater(() -> label.setText(summary()));
    ClientConfig.getInstance().getReportStorage().addListener(listener);
    s_listeners.put(panel, listener);
    label.setText(summary());
    return panel;
  }

  private static String summary()
  {
    int n = 0;
    double commission = 0;
    jalrotor.def.AccountSpec shown = ClientConfig.getInstance().getAccountManager().getAccountSpec();
    for (Execution e : ClientConfig.getInstance().getReportStorage().getExecutions()) {
      // With no account spec or a summary spec, every execution counts.
      if (shown != null && !shown.isSummary() && !shown.getAccount().equals(e.getAccount()))
        continue; // the trades of the account shown
      n++;
      // Double.MAX_VALUE marks an unset commission, so that execution is counted but adds nothing:
      // commissions 1.5 and unset give two trades and 1.50.
      if (e.getCommissionAmount() != Double.MAX_VALUE)
        commission += e.getCommissionAmount();
    }
    return n + " " + Language.get("Trades") + ", " + Language.get("Commission") + " " + String.format("%.2f", commission);
  }

  public static synchronized void release(JPanel panel)
  {
    // Yields null for a panel never created here or already released, so a repeated release does
    // nothing.
    TradeListener listener = s_listeners.remove(panel);
    if (listener != null)
      ClientConfig.getInstance().getReportStorage().removeListener(listener);
  }
}

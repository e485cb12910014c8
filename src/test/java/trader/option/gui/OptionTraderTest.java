package trader.option.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JList;

import org.junit.Test;

import ji18n.Language;

import jclient.ClientConfig;
import jclient.ContractRequest;
import jclient.HedgeDialog;
import jclient.Record;
import jclient.page.Page;

import jsecdef.ContractLookupListener;

import stub.TradingServer;

import trader.option.OptionTraderFrame;
import trader.order.confirm.MouseHandler;

import twslaunch.Program;
import twslaunch.StandIn;

/**
 * The option trader opened from its page for a stock: the stock's option chain with streaming
 * quotes, the selection mirrored between the quote and option tables, a buy of the selected option
 * that the stand-in fills, a hedge chosen for it, and the trader back with its chain after a restart.
 */
public class OptionTraderTest
{
  private static Record contract(ClientConfig config, int conid) throws Exception {
    AtomicReference<Record> found = new AtomicReference<Record>();
    config.requestContractDetails(new ContractRequest(conid, "SMART", null, "test", new ContractLookupListener() {
      public void onLookupFailed(String message) { throw new AssertionError(message); }

      public void onContractsFound(Record[] contracts) { found.set(contracts[0]); }
    }));
    Program.waitFor(() -> found.get() != null);
    return found.get();
  }

  /** The trader tab of the option trader's window, once its chain is shown. */
  private static OptionTradingTab traderTab() throws Exception {
    AtomicReference<OptionTradingTab> tab = new AtomicReference<OptionTradingTab>();
    Program.waitFor(() -> {
      for (Window w : Window.getWindows())
        if (w instanceof OptionTraderFrame && w.isShowing() && ((OptionTraderFrame) w).getSelectedTab() instanceof OptionTradingTab)
          tab.set((OptionTradingTab) ((OptionTraderFrame) w).getSelectedTab());
      return tab.get() != null && tab.get().getOptionTable().getTable().getRowCount() == 4;
    });
    return tab.get();
  }

  private static <T> T find(Container c, Class<T> type) {
    for (Component child : c.getComponents()) {
      if (type.isInstance(child))
        return type.cast(child);
      if (child instanceof Container && find((Container) child, type) != null)
        return find((Container) child, type);
    }
    return null;
  }

  /** Transmits the order of an open warnings dialog; false when none is open. */
  private static boolean transmitWarned() {
    for (Window w : Window.getWindows())
      if (w instanceof MouseHandler && w.isShowing()) {
        for (Component c : ((Container) ((MouseHandler) w).getContentPane().getComponent(1)).getComponents())
          if (((AbstractButton) c).getText().equals(Language.get("Transmit")))
            ((AbstractButton) c).doClick();
        return true;
      }
    return false;
  }

  @Test
  public void theTraderShowsAChainTradesItsOptionsAndComesBackAfterARestart() throws Exception {
    File dir = Program.newSettingsDir();
    TradingServer server = StandIn.start(dir);
    ClientConfig config = Program.start(dir);
    try {
      Program.waitFor(() -> config.isConnected());
      Record stock = contract(config, 5001);
      Program.onEdt(() -> config.getPageOpener().openPage(Page.OPTION_TRADER, new Record[] { stock }));
      OptionTradingTab tab = traderTab();

      // the quote table shows the options' quotes row for row, streaming
      assertEquals(4, (int) Program.onEdt(() -> tab.getQuoteView().getRowModel().getRowCount()));
      Program.waitFor(() -> tab.getQuoteView().getRecord(1).getBid() > 0 && tab.getQuoteView().getRecord(1).getAsk() > 0);
      assertEquals(Program.onEdt(() -> tab.getOptionTable().getRecord(1)), Program.onEdt(() -> tab.getQuoteView().getRecord(1)));

      // a (final) selection in the option table is mirrored in the quote table
      Program.onEdt(() -> tab.getOptionTable().getTable().setRowSelectionInterval(1, 1));
      assertEquals(1, (int) Program.onEdt(() -> tab.getQuoteView().getTable().getSelectedRow()));
      Record option = Program.onEdt(() -> tab.getOptionTable().getRecord(1));
      double before = config.getAccountManager().getPosition("DU100001", option.getConid());

      // buy the selected option: the stand-in fills it (a window that lost the focus gets no quotes: the
      // warning about it is confirmed)
      Program.onEdt(() -> tab.getTrader().getLogic().getBuyAction().actionPerformed(null));
      Program.waitFor(() -> transmitWarned() || config.getAccountManager().getPosition("DU100001", option.getConid()) == before + 1);
      Program.waitFor(() -> config.getAccountManager().getPosition("DU100001", option.getConid()) == before + 1);

      // a hedge of the buy: the server's hedges of the symbol, the stock chosen and sold
      double shares = config.getAccountManager().getPosition("DU100001", 5001);
      new Thread(() -> {
        try {
          Program.onEdt(() -> tab.getTrader().getLogic().getHedgeAction().actionPerformed(null));
        } catch (Exception e) {
          throw new IllegalStateException(e);
        }
      }).start();
      AtomicReference<HedgeDialog> dialog = new AtomicReference<HedgeDialog>();
      Program.waitFor(() -> {
        for (Window w : Window.getWindows())
          if (w instanceof HedgeDialog && w.isShowing())
            dialog.set((HedgeDialog) w);
        return dialog.get() != null;
      });
      JList list = Program.onEdt(() -> find(dialog.get().getContentPane(), JList.class));
      assertEquals(2, (int) Program.onEdt(() -> list.getModel().getSize()));
      Program.onEdt(() -> {
        list.setSelectedIndex(0);
        dialog.get().getOkButton().doClick();
      });
      // the stock has no quotes in this window: its warning is confirmed
      Program.waitFor(() -> transmitWarned());
      Program.waitFor(() -> config.getAccountManager().getPosition("DU100001", 5001) == shares - 100);
    } finally {
      config.disconnect();
      Program.stop(config);
    }

    // the workspace brings the trader back with its chain
    ClientConfig again = Program.start(dir);
    try {
      OptionTradingTab tab = traderTab();
      assertEquals("QRVX", tab.getTrader().getSymbol());
      assertTrue(Program.onEdt(() -> tab.getOptionTable().getRecord(0).getSecType().isOption()));
    } finally {
      again.disconnect();
      Program.stop(again);
      server.stop();
    }
  }
}

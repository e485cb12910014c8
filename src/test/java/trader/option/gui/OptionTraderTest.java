package trader.option.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

import org.junit.Test;

import ji18n.Language;

import jclient.HedgeDialog;
import jclient.Record;
import jclient.page.Page;

import trader.common.tag.HeaderTags;
import trader.option.OptionTraderFrame;
import trader.order.confirm.MouseHandler;

import twslaunch.Program;

/**
 * The option trader opened from its page for a stock: the stock's option chain with streaming
 * quotes, the selection mirrored between the quote and option tables, a buy of the selected option
 * that the stand-in fills, a hedge chosen for it, and the trader back with its chain after a restart.
 */
public class OptionTraderTest extends Program.Connected
{
  /** The trader tab of the option trader's window, once its chain is shown. */
  static OptionTradingTab traderTab() throws Exception {
    AtomicReference<OptionTradingTab> tab = new AtomicReference<OptionTradingTab>();
    Program.waitFor(() -> {
      for (Window w : Window.getWindows())
        if (w instanceof OptionTraderFrame && w.isShowing() && ((OptionTraderFrame) w).getSelectedTab() instanceof OptionTradingTab)
          tab.set((OptionTradingTab) ((OptionTraderFrame) w).getSelectedTab());
      return tab.get() != null && tab.get().getOptionTable().getTable().getRowCount() == 4;
    });
    return tab.get();
  }

  /** Transmits the order of an open warnings dialog; false when none is open. */
  private static boolean transmitWarned() {
    for (Window w : Window.getWindows())
      if (w instanceof MouseHandler && w.isShowing()) {
        Program.button(w, Language.get("Transmit")).doClick();
        return true;
      }
    return false;
  }

  @Test
  public void theTraderShowsAChainTradesItsOptionsAndComesBackAfterARestart() throws Exception {
    Record stock = contract(5001);
    Program.onEdt(() -> m_config.getPageOpener().openPage(Page.OPTION_TRADER, new Record[] { stock }));
    OptionTradingTab tab = traderTab();

    // the quote table shows the options' quotes row for row, streaming
    assertEquals(4, (int) Program.onEdt(() -> tab.getQuoteView().getRowModel().getRowCount()));
    Program.waitFor(() -> tab.getQuoteView().getRecord(1).getBid() > 0 && tab.getQuoteView().getRecord(1).getAsk() > 0);
    assertEquals(Program.onEdt(() -> tab.getOptionTable().getRecord(1)), Program.onEdt(() -> tab.getQuoteView().getRecord(1)));

    // a (final) selection in the option table is mirrored in the quote table
    Program.onEdt(() -> tab.getOptionTable().getTable().setRowSelectionInterval(1, 1));
    assertEquals(1, (int) Program.onEdt(() -> tab.getQuoteView().getTable().getSelectedRow()));
    Record option = Program.onEdt(() -> tab.getOptionTable().getRecord(1));
    double before = m_config.getAccountManager().getPosition("DU100001", option.getConid());

    // buy the selected option: the stand-in fills it (a window that lost the focus gets no quotes: the
    // warning about it is confirmed)
    Program.onEdt(() -> tab.getTrader().getLogic().getBuyAction().actionPerformed(null));
    Program.waitFor(() -> transmitWarned() || m_config.getAccountManager().getPosition("DU100001", option.getConid()) == before + 1);
    Program.waitFor(() -> m_config.getAccountManager().getPosition("DU100001", option.getConid()) == before + 1);

    // a hedge of the buy: the server's hedges of the symbol, the stock chosen and sold
    double shares = m_config.getAccountManager().getPosition("DU100001", 5001);
    new Thread(() -> {
      try {
        Program.onEdt(() -> tab.getTrader().getLogic().getHedgeAction().actionPerformed(null));
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    }).start();
    HedgeDialog dialog = Program.waitForComponent(HedgeDialog.class);
    JList list = Program.onEdt(() -> Program.find(dialog.getContentPane(), JList.class));
    assertEquals(2, (int) Program.onEdt(() -> list.getModel().getSize()));
    Program.onEdt(() -> {
      list.setSelectedIndex(0);
      dialog.getOkButton().doClick();
    });
    // the stock has no quotes in this window: its warning is confirmed
    Program.waitFor(() -> transmitWarned());
    Program.waitFor(() -> m_config.getAccountManager().getPosition("DU100001", 5001) == shares - 100);

    // the workspace brings the trader back with its chain after a restart, at the default size it opened with
    java.awt.Rectangle bounds = Program.onEdt(() -> tab.getFrame().getBounds());
    assertEquals(jclient.LayoutDefaults.defaultWindowSize, bounds.getSize());
    restart();
    OptionTradingTab again = traderTab();
    assertEquals("QRVX", again.getTrader().getSymbol());
    assertTrue(Program.onEdt(() -> again.getOptionTable().getRecord(0).getSecType().isOption()));
    assertEquals(bounds, Program.onEdt(() -> again.getFrame().getBounds()));
  }

  @Test
  public void aPageWhoseOptionsWereClearedCanBeDeleted() throws Exception {
    Record stock = contract(5001);
    Program.onEdt(() -> m_config.getPageOpener().openPage(Page.OPTION_TRADER, new Record[] { stock }));
    OptionTradingTab tab = traderTab();
    OptionTraderFrame frame = Program.onEdt(() -> (OptionTraderFrame) tab.getFrame());
    Program.onEdt(() -> tab.getTrader().getCommands().getOptionChainAction().actionPerformed(null));
    javax.swing.SwingUtilities.invokeLater(() -> frame.deletePage(tab));
    Program.answer(javax.swing.JOptionPane.YES_OPTION);
    Program.answer(javax.swing.JOptionPane.NO_OPTION);
    Program.waitFor(() -> tab.getFrame() == null);
  }

  @Test
  public void aColumnMovedInTheOptionTableStaysThereInCompactMode() throws Exception {
    Record stock = contract(5001);
    Program.onEdt(() -> m_config.getPageOpener().openPage(Page.OPTION_TRADER, new Record[] { stock }));
    OptionTradingTab tab = traderTab();
    JTable table = Program.onEdt(() -> tab.getOptionTable().getTable());
    // the Right column dragged by its header to the front
    Program.onEdt(() -> {
      JTableHeader header = table.getTableHeader();
      java.awt.Rectangle right = header.getHeaderRect(1);
      int x = right.x + right.width / 2, y = right.height / 2;
      header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
      for (int step = 1; step <= 4; step++)
        header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_DRAGGED, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, x - step * right.width / 4, y, 0, false, MouseEvent.NOBUTTON));
      header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, x - right.width, y, 1, false, MouseEvent.BUTTON1));
    });
    assertEquals(Language.get("Right"), Program.onEdt(() -> table.getColumnName(0)));
    // View > Compact mode keeps the user's column order
    int height = Program.onEdt(() -> table.getRowHeight());
    Program.onEdt(() -> {
      JMenu view = Program.find(tab.getFrame(), JMenu.class, m -> HeaderTags.VIEW_MENU.text().equals(m.getText()));
      for (java.awt.Component c : view.getMenuComponents())
        if (c instanceof JCheckBoxMenuItem && HeaderTags.COMPACT_MODE.text().equals(((JCheckBoxMenuItem) c).getText()))
          ((JCheckBoxMenuItem) c).doClick();
    });
    Program.waitFor(() -> table.getRowHeight() < height);
    assertEquals(Language.get("Right"), Program.onEdt(() -> table.getColumnName(0)));
  }
}

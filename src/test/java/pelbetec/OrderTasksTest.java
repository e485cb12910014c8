/*
 * Binds Ctrl+B to the Open_Blotter action and opens a quote details window for a contract from the
 * quote matrix. It waits until that window shows the same Record, presses the key there and checks
 * that the blotter opens for that contract's symbol.
 */
package pelbetec;

import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

import org.junit.Test;

import belvalio.WindowGroup;

import feature.blotter.BlotterContent;
import feature.blotter.BlotterPage;

import jclient.ClientConfig;
import jclient.MainFrame;
import jclient.Record;

import jfix.FieldSet;

import trader.quotedetails.QuoteDetailsTab;
import trader.tab.TabWindow;

import twslaunch.Program;

/**
 * The blotter task runs from its hotkey on the contract selected in a quote details window: the
 * blotter opens for that contract.
 */
public class OrderTasksTest
{
  @Test
  public void theBlotterHotkeyOpensTheBlotterForTheSelectedContract() throws Exception {
    ClientConfig config = Program.start(Program.newSettingsDir());
    MainFrame main = Program.mainFrame();
    try {
      Record contract = new Record(5001, "QRVX", FieldSet.STOCK, "SMART", "USD");
      // The binding and the window opening both run on the event thread.
      Program.onEdt(() -> {
        main.getHotkeyMgr().bind(KeyStroke.getKeyStroke(KeyEvent.VK_B, InputEvent.CTRL_DOWN_MASK), main.getHotkeyMgr().getAction("Open_Blotter"));
        config.getWindowManager().getQuoteMatrixFrame().open(contract, WindowGroup.GROUP_NONE);
      });
      // The check is for identity (==), so the quote details must show this Record instance, not
      // just a contract with the same conid.
      Program.waitFor(() -> quoteDetails() != null
          && ((QuoteDetailsTab)quoteDetails().getSelectedTab()).getModel().getContract() == contract);

      // The key goes to the quote details window's focus owner, so its selected contract is the
      // one used.
      Keys.press(quoteDetails(), KeyEvent.VK_B, InputEvent.CTRL_DOWN_MASK);
      Program.waitFor(() -> config.getTabManager().getFrameByClass(BlotterPage.class) != null);
      TabWindow blotter = config.getTabManager().getFrameByClass(BlotterPage.class);
      assertEquals("QRVX", Program.onEdt(() -> ((BlotterContent)blotter.getPage(0).getContent()).getInstrument()));
    } finally {
      Program.stop(config);
    }
  }

  /**
   * Returns the first showing tab window whose selected tab is a quote details tab, or null when
   * there is none, which is why callers poll it.
   */
  private static TabWindow quoteDetails() {
    for (Window w : Window.getWindows())
      if (w instanceof TabWindow && w.isShowing() && ((TabWindow)w).getSelectedTab() instanceof QuoteDetailsTab)
        return (TabWindow)w;
    return null;
  }
}

package belvalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JList;

import org.junit.Test;

import jclient.ClientConfig;
import jclient.MainFrame;

import jsecdef.NewsTopicItem;

import pelbetec.ShowMutualFundsAction;

import stub.TradingServer;

import trader.common.tag.HeaderTags;

import twslaunch.Program;
import twslaunch.StandIn;

import veldaren.OverlayPanel;

/**
 * The mutual fund browser opened by its hotkey action: it offers the server's fund families, shows
 * "no mutual funds" while its table is empty, and picking a family fills the table with its funds.
 */
public class MutualFundDlgTest
{
  @Test
  public void pickingAFundFamilyFillsTheTableWithItsFunds() throws Exception {
    File dir = Program.newSettingsDir();
    TradingServer server = StandIn.start(dir);
    ClientConfig config = Program.start(dir);
    try {
      MainFrame main = Program.mainFrame();
      Program.waitFor(() -> config.isConnected());
      Program.onEdt(() -> new ShowMutualFundsAction().run(config, main));
      Program.waitFor(() -> dialog() != null);
      MutualFundDlg dialog = Program.onEdt(() -> dialog());
      JList families = Program.onEdt(() -> find(dialog, JList.class));
      assertEquals(Arrays.asList("Valorgrove Funds", "Candell Investments"), Program.onEdt(() -> {
        List<Object> values = new ArrayList<Object>();
        for (int i = 0; i < families.getModel().getSize(); i++)
          values.add(families.getModel().getElementAt(i));
        return values;
      }));
      OverlayPanel overlay = (OverlayPanel)dialog.getOverlay();
      assertEquals(HeaderTags.NO_MUTUAL_FUNDS.getText(), Program.onEdt(() -> overlay.getShownMessage()));

      Program.onEdt(() -> families.setSelectedValue("Valorgrove Funds", false));
      Program.waitFor(() -> dialog.getRows().size() == 2);
      List<String> symbols = new ArrayList<String>();
      for (NewsTopicItem fund : dialog.getRows())
        symbols.add(fund.getSymbol());
      assertEquals(Arrays.asList("VLRGX", "VLRBX"), symbols);
      assertNull(Program.onEdt(() -> overlay.getShownMessage()));
    } finally {
      config.disconnect();
      Program.stop(config);
      server.stop();
    }
  }

  private static MutualFundDlg dialog() {
    for (Window w : Window.getWindows())
      if (w instanceof MutualFundDlg && w.isShowing())
        return (MutualFundDlg)w;
    return null;
  }

  private static <T> T find(Container root, Class<T> type) {
    for (Component c : root.getComponents()) {
      if (type.isInstance(c))
        return type.cast(c);
      if (c instanceof Container) {
        T t = find((Container)c, type);
        if (t != null)
          return t;
      }
    }
    return null;
  }
}

package jclient.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

import org.junit.Test;

import jclient.Record;

import pelbetec.selection.Context;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionItem;
import pelbetec.selection.SelectionProvider;

import trader.common.hotkey.HotkeySource;
import trader.common.tag.HeaderTags;

import twslaunch.Program;

import com.ib.chart.timesales.gui.TimeSalesWindow;

/**
 * The ticker menu of a contract: its head shows the contract, its charts menu lists the chart
 * templates found on disk, and its items open their tools for the contract.
 */
public class TickerPopupMenuTest extends Program.Connected
{
  @Test
  public void theMenuOfAContractReachesItsToolsAndTheTemplatesOnDisk() throws Exception {
    Record record = contract(5001);
    File dir = Program.newSettingsDir();
    List<String> templates = new ArrayList<String>();
    for (String name : new String[] {"Gold", "Rates", "Daily", "Weekly", "Intraday"}) {
      File f = new File(dir, name + ".tpl");
      f.createNewFile();
      templates.add(f.getPath());
    }
    templates.add(2, new File(dir, "Gone.tpl").getPath());     // no such file
    templates.add(new File(dir, "notes.txt").getPath());       // no template
    new File(dir, "notes.txt").createNewFile();
    // saved as the charts save them: the last saved comes first
    Program.onEdt(() -> { for (int i = templates.size() - 1; i >= 0; i--) m_config.addRecentFile(templates.get(i)); });

    SelectionItem item = () -> record;
    SelectionProvider provider = new SelectionProvider() {
      public SelectionItem[] getItems() { return new SelectionItem[] {item}; }

      public Selection getSelection() { return new Selection(getItems(), Context.TRADING_PAGE, getItems()); }
    };
    TickerPopupMenu menu = Program.onEdt(() -> TickerPopupMenu.create(provider, HotkeySource.DEFAULT, Context.TRADING_PAGE));
    assertNotNull(menu);
    Program.onEdt(() -> menu.updateForTicker(record));

    // the head shows the contract
    assertTrue(Program.onEdt(() -> menu.getComponent(0) instanceof TickerPanel
      && texts((TickerPanel)menu.getComponent(0)).contains("QRVX@SMART")));

    // the charts menu: the chart items, then four templates (the missing one dropped) and "more"
    List<String> charts = Program.onEdt(() -> texts(menu.getChartsMenu()));
    assertTrue(charts.toString(), charts.containsAll(java.util.Arrays.asList("New_Chart", "Gold", "Rates", "Daily", "Weekly", HeaderTags.MORE_TEMPLATES.getDisplayName())));
    assertFalse(charts.contains("Intraday") || charts.contains("Gone") || charts.contains("notes"));
    assertFalse(Program.onEdt(() -> m_config.templateFiles().contains(templates.get(2))));
    // the templates sit below a separator of their own, and nothing trails below them
    Component[] items = Program.onEdt(() -> menu.getChartsMenu().getMenuComponents());
    int gold = Program.onEdt(() -> java.util.Arrays.asList(items).indexOf(find(menu.getChartsMenu(), "Gold")));
    assertTrue(items[gold - 1] instanceof JSeparator);
    assertFalse(items[items.length - 1] instanceof JSeparator);
    // a second update lists them once, with no further separator
    Program.onEdt(() -> menu.updateForTicker(record));
    assertEquals(charts.size(), (int)Program.onEdt(() -> texts(menu.getChartsMenu()).size()));
    assertEquals(items.length, (int)Program.onEdt(() -> menu.getChartsMenu().getMenuComponentCount()));

    // the positions item follows the contract's field set
    assertTrue(Program.onEdt(() -> find(menu.getPositionsMenu(), "Show_Positions").isEnabled()));

    // time and sales opens its window (a frame of its own, no tab) for the contract
    JMenuItem timeAndSales = Program.onEdt(() -> find(menu.getInfoToolsMenu(), "Time_And_Sales"));
    Program.onEdt(() -> timeAndSales.doClick());
    Program.waitFor(() -> java.util.Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof TimeSalesWindow && w.isShowing()
      && ((TimeSalesWindow)w).getContract() != null && ((TimeSalesWindow)w).getContract().getConid() == 5001));
    Program.onEdt(() -> menu.destroy());
  }

  private static List<String> texts(java.awt.Container c) {
    List<String> texts = new ArrayList<String>();
    Component[] items = c instanceof JMenu ? ((JMenu)c).getMenuComponents() : c.getComponents();
    for (Component item : items) {
      if (item instanceof JMenuItem)
        texts.add(((JMenuItem)item).getText());
      else if (item instanceof JLabel)
        texts.add(((JLabel)item).getText());
    }
    return texts;
  }

  private static JMenuItem find(JMenu menu, String text) {
    for (Component c : menu.getMenuComponents())
      if (c instanceof JMenuItem && text.equals(((JMenuItem)c).getText()))
        return (JMenuItem)c;
    throw new AssertionError("no item " + text + " in " + texts(menu));
  }
}

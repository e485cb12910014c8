package com.ib.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.Test;

import twslaunch.Program;

import com.ib.chart.action.ChartActions;
import com.ib.chart.settings.gui.ChartOpenDialog;
import com.ib.chart.settings.gui.TemplateSaveDialog;

/**
 * A chart template saved under a name, saved again in place, opened on another chart (which
 * keeps its contract, in a new window or its own), and removed with its file from the File menu's template list.
 */
public class ChartTemplatesTest extends ChartTestBase
{
  @Test
  public void aTemplateIsSavedOpenedOnAnotherChartAndRemovedWithItsFile() throws Exception {
    ChartWindow first = openChart(contract(5001));
    perform(first, ChartActions.saveChartTemplateAs);
    TemplateSaveDialog save = Program.waitForComponent(TemplateSaveDialog.class);
    Program.onEdt(() -> {
      save.getNameField().setText("Gold");
      save.getOkButton().doClick();
    });
    File tpl = new File(first.getChartConfig().getChartDirectory(), "Gold.tpl");
    assertTrue(tpl.isFile());
    assertEquals(tpl.getPath(), first.getChartSettings().getTemplatePath());
    assertTrue(m_config.getTemplateFiles().contains(tpl.getPath()));

    // Save writes the template in place, with the bar size chosen since
    String before = new String(Files.readAllBytes(tpl.toPath()), "UTF-8");
    perform(first, ChartActions.changeBarSize);
    String barSize = first.getChartSettings().getPrimaryGraph().getBarSize().toString();
    perform(first, ChartActions.saveChartTemplate);
    assertNotEquals(before, new String(Files.readAllBytes(tpl.toPath()), "UTF-8"));

    // the template selected in another contract's chart menu opens a window of that contract,
    // which shows it in its field, header and quote row
    ChartWindow second = openChart(contract(5002));
    JMenu selected = Program.find(rightClick(second), JMenu.class, m -> m.getText().endsWith("Gold.tpl"));
    ChartWindow opened = newChartWindow(() -> selected.getItem(0).doClick());
    Program.waitFor(() -> opened.getTitle().startsWith("BLNQ") && barSize.equals(opened.getChartSettings().getPrimaryGraph().getBarSize().toString()));
    waitForContractShown(opened, contract(5002));

    // another chart opens the template: it keeps its contract and takes the template's bar size
    assertNotEquals(barSize, second.getChartSettings().getPrimaryGraph().getBarSize().toString());
    perform(second, ChartActions.openChartTemplate);
    ChartOpenDialog open = Program.waitForComponent(ChartOpenDialog.class);
    Program.onEdt(() -> {
      assertEquals("Gold", open.getList().getSelectedValue());
      ((javax.swing.JCheckBox) Program.find(open, javax.swing.JCheckBox.class)).setSelected(false);
      open.getOkButton().doClick();
    });
    Program.waitFor(() -> barSize.equals(second.getChartSettings().getPrimaryGraph().getBarSize().toString()));
    assertEquals(5002, second.getChartSettings().getPrimaryGraph().getConid());
    waitForBars(second);

    // the File menu lists the template; "remove and delete" drops it and its file
    JMenuItem removeAndDelete = Program.onEdt(() -> {
      JMenu file = second.getJMenuBar().getMenu(0);
      for (int i = 0; i < file.getItemCount(); i++)
        if (file.getItem(i) instanceof JMenu && file.getItem(i).getText().equals(tpl.getPath()))
          return ((JMenu) file.getItem(i)).getItem(2);
      return null;
    });
    Program.onEdt(() -> removeAndDelete.doClick());
    assertFalse(tpl.exists());
    assertFalse(m_config.getTemplateFiles().contains(tpl.getPath()));
  }
}

package com.ib.chart.timesales;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.Test;

import cybezo.settings.TimeSalesField;

import trader.quotematrix.QuoteMatrixBase;

import twslaunch.Program;

import com.ib.chart.timesales.columns.TimeSalesColumn;
import com.ib.chart.timesales.gui.TimeSalesToolBar;
import com.ib.chart.timesales.gui.TimeSalesWindow;

/**
 * Time and Sales from the ticker menu of a matrix contract: with the MID filter of its tool bar,
 * the window lists one quote a second and shows its mid in the MID column.
 */
public class TimeSalesMidTest extends QuoteMatrixBase
{
  @Test
  public void theMidFilterShowsEachSecondsLastQuoteWithItsMid() throws Exception {
    click(tickerMenu(5001).getInfoToolsMenu(), "Time_And_Sales");
    TimeSalesWindow window = TimeSalesTestBase.windowOf(5001);

    // MID in the tool bar
    Program.onEdt(() -> Program.find(Program.find(window, TimeSalesToolBar.class), JComboBox.class).setSelectedItem(TimeSalesModel.MID));
    JTable table = Program.onEdt(() -> TimeSalesTestBase.find(window, JTable.class));
    TimeSalesModel model = (TimeSalesModel) table.getModel();
    Program.waitFor(() -> {
      int mid = -1;
      for (int c = 0; c < model.getColumnList().size(); c++)
        if (((TimeSalesColumn) model.getColumnList().get(c)).getField() == TimeSalesField.MID)
          mid = table.convertColumnIndexToView(c);
      List<Long> seconds = new ArrayList<Long>();
      for (int r = 0; mid >= 0 && r < table.getRowCount(); r++) {
        TimeSalesRow row = model.getListedRows().get(r);
        if (row.isTrade())
          continue;
        // the second's mid (of the bid and ask then, a one-sided quote taking the other side's last), as the column shows it
        if (row.getMid() == Double.MAX_VALUE || row.getBid() != Double.MAX_VALUE && row.getAsk() != Double.MAX_VALUE
            && Math.abs(row.getMid() - (row.getBid() + row.getAsk()) / 2) > 0.01
            || Math.abs(Double.parseDouble((String) table.getValueAt(r, mid)) - row.getMid()) > 0.01)
          return false;
        seconds.add(row.getTime() / 1000);
      }
      // a quote for each second that has quotes
      return !seconds.isEmpty() && seconds.equals(model.getAllRows().stream().filter(q -> !q.isTrade())
          .map(q -> q.getTime() / 1000).distinct().sorted().collect(Collectors.toList()));
    });
  }
}

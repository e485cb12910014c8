package trader.option.gui;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.Test;

import trader.common.quote.QuoteView;
import trader.quotematrix.QuoteMatrixBase;

import twslaunch.Program;
import twslaunch.StandIn;

/**
 * The quote table of the option trader opened from the ticker menu of a matrix contract: a price
 * that is not set (an option without market data) shows blank, a set one as the quote pages show it.
 */
public class OptionQuoteTableTest extends QuoteMatrixBase
{
  /** The stand-in's data without a market for the 160 put. */
  @Override
  protected File data(File dir) throws Exception {
    File data = new File(dir, "server.txt");
    List<String> lines = Files.readAllLines(StandIn.DATA.toPath()).stream().filter(l -> !l.startsWith("price 7004 ")).collect(Collectors.toList());
    Files.write(data.toPath(), lines);
    return data;
  }

  @Test
  public void unsetPricesShowBlank() throws Exception {
    click(tickerMenu(5001).getTradingToolsMenu(), "Option_Trader");
    QuoteView view = OptionTraderTest.traderTab().getQuoteView();

    // the priced options show their bid, ask and last; the 160 put shows none
    Program.waitFor(() -> texts(view, 7001).stream().allMatch(t -> t.matches("[0-9,]+\\.[0-9]+")));
    assertEquals(List.of("", "", ""), Program.onEdt(() -> texts(view, 7004)));
  }

  /** The bid, ask and last that the quote table shows for the option. */
  private static List<String> texts(QuoteView view, int conid) {
    JTable table = view.getTable();
    List<String> texts = new ArrayList<String>();
    for (int r = 0; r < table.getRowCount(); r++)
      if (view.getRecord(r).getConid() == conid)
        for (int c = 1; c <= 3; c++)
          texts.add(((JLabel) table.prepareRenderer(table.getCellRenderer(r, c), r, c)).getText());
    return texts;
  }
}

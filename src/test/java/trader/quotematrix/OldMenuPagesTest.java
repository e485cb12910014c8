package trader.quotematrix;

import static org.junit.Assert.assertEquals;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JOptionPane;

import org.junit.Test;

import feature.calendars.CalendarNavContext;
import feature.calendars.StreetCalendarTab;
import feature.calendars.content.CalendarPeriod;
import feature.calendars.content.CalendarRegion;
import feature.calendars.content.CalendarType;

import trader.tab.TabWindow;

import twslaunch.Program;

import com.ib.chart.ChartWindow;

/**
 * In the menus' old layout, a quote row's ticker menu opens the parts of the program that do the
 * Chart Trader's, the greek portfolio's and the company calendar's jobs for the row's contract.
 */
public class OldMenuPagesTest extends QuoteMatrixBase
{
  @Test
  public void theChartTraderTheGreekPortfolioAndTheCompanyCalendarOpenTheirParts() throws Exception {
    // the user's saved settings keep the menus in their old layout, where these items are
    QuoteMatrixPanel panel = TabableOwner.panelOf(QuoteMatrixTest.matrix(trader.common.tag.HeaderTags.TOP_MATRIX.getTag()));
    Program.waitFor(() -> QuoteMatrixTest.lastPrices(panel.getColumn(0)).size() == 3);
    m_config.disconnect();
    Program.stop(m_config);
    Path settings = new File(m_dir, "settings.xml").toPath();
    Files.write(settings, new String(Files.readAllBytes(settings), "UTF-8")
        .replace("<m_oldMenuLayout>false<", "<m_oldMenuLayout>true<").getBytes("UTF-8"));
    m_config = Program.start(m_dir);
    Program.waitFor(() -> m_config.isConnected());

    clickTickerItem("Chart_Trader");
    Program.waitFor(() -> {
      for (Frame f : Frame.getFrames())
        if (f instanceof ChartWindow && f.isShowing() && ((ChartWindow) f).getActiveSubchart().isChartTraderShown()
            && "5001".equals(((ChartWindow) f).getActiveSubchart().getSettings().getPrimaryGraph().getContractId()))
          return true;
      return false;
    });
    // the greek portfolio is of US stock indexes: for the stock, the program says so
    clickTickerItem("Greek_Portfolio");
    assertEquals("Greek_portfolio_for_us_stock_index_only", Program.answer(JOptionPane.OK_OPTION));
    // the street calendar of the day's earnings
    clickTickerItem("Company_Calendar");
    Program.waitForComponent(TabWindow.class, w -> w.getSelectedTab() instanceof StreetCalendarTab
        && new CalendarNavContext(CalendarType.EARNINGS, CalendarPeriod.TODAY, CalendarRegion.US)
            .equals(((StreetCalendarTab) w.getSelectedTab()).getFrameData().getNavContext()));
  }
}

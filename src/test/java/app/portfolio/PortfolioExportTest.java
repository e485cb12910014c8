package app.portfolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import belvalio.IniFile;

import jclient.OrderRequest;
import jclient.Record;
import jclient.page.Page;

import twslaunch.Program;

/**
 * The accounts' portfolios (one per account, kept up to date from the account positions, a fill
 * included) are exported from the analysis window (the Portfolio Analytics item) as XML (positions
 * and the account's cash) and as an ini file.
 */
public class PortfolioExportTest extends Program.Connected
{
  @Test
  public void accountPortfoliosAreExported() throws Exception {
    // Each of the four conditions must hold before portfolios are read: the connection, DU100002's
    // position of 5 in 7001, contract 5003 in the cache for the order, and the three stored
    // executions.
    Program.waitFor(() -> m_config.isConnected() && m_config.getAccountManager().getPosition("DU100002", 7001) == 5
        && m_config.getContractCache().find(5003) != null && m_config.getReportStorage().getExecutions().size() == 3);
    MultiAccountPortfolios portfolios = ServiceLocator.instance().getPortfolios();
    AccountPortfolio one = portfolios.getAccountPortfolio("DU100001");
    // Both lookups must return the same instance for an account.
    assertSame(one, portfolios.getPortfolio("DU100001"));
    assertEquals(300, one.getPosition(5001).getSize());
    assertEquals(5, portfolios.getAccountPortfolio("DU100002").getPosition(7001).getSize());

    // a fill of 10 TMZR changes the account's portfolio
    Record tmzr = m_config.getContractCache().find(5003);
    m_config.sendOrder(new OrderRequest("BUY", 10, new Record[] { tmzr }, new int[] { 1 }, new OrderRequest.Callback() {
      public void onAccepted(OrderRequest r) {}

      // A rejected order raises an AssertionError that carries the reason.
      public void onError(OrderRequest r, String reason) { throw new AssertionError(reason); }
    }));
    // -190 is the position in 5003 once the buy of 10 is filled.
    Program.waitFor(() -> one.getPosition(5003).getSize() == -190);

    // XML: the positions and the account's cash; ini: the positions
    Program.onEdt(() -> m_config.getPageOpener().openPage(Page.PORTFOLIO_ANALYTICS));
    PortfolioWindow window = Program.waitForComponent(PortfolioWindow.class);
    File xml = new File(m_dir, "one.xml"), ini = new File(m_dir, "one.ini");
    // The same export call gets both files, and each is read back in its own format below.
    Program.onEdt(() -> window.export(one, xml));
    Program.onEdt(() -> window.export(one, ini));
    Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml).getDocumentElement();
    Map<String, String> written = new HashMap<String, String>();
    NodeList positions = root.getElementsByTagName("Position");
    for (int i = 0; i < positions.getLength(); i++)
      written.put(((Element) positions.item(i)).getAttribute("conid"), positions.item(i).getTextContent());
    // Map.of equality demands exactly these three conids, with sizes written as decimals such as
    // "300.0".
    assertEquals(Map.of("5001", "300.0", "5003", "-190.0", "6001", "2.0"), written);
    Element money = (Element) root.getElementsByTagName("Money").item(0);
    assertEquals("USD", money.getAttribute("currency"));
    // Cash is compared as doubles, within 0.01 of the account's TotalCashValue.
    assertEquals(Double.parseDouble(m_config.getAccountManager().getValue("DU100001", "TotalCashValue")), Double.parseDouble(money.getTextContent()), 0.01);
    IniFile read = new IniFile();
    read.load(ini);
    // The ini keeps the size as an integer, "-190", where the XML writes "-190.0"; a missing key
    // yields null and fails.
    assertEquals("-190", read.getString("Positions", "5003", null));
  }
}

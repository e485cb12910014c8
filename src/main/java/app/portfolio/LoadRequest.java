/*
 * Reads one portfolio file into a new Portfolio named after the file, then hands it to the window.
 * run picks the reader by file suffix; the XML reader also fills the header map from the root
 * element's attributes. Any exception from either reader is logged, and LoadFailureTask is posted
 * to the Swing thread instead of the window being given a portfolio.
 */
package app.portfolio;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

import jalrotor.def.AccountSpec;

import belvalio.IniFile;

import jutils.StringUtils;

/**
 * Reads a portfolio file for the analysis window, on the scheduler: the XML that PortfolioWriter
 * writes (its root's attributes are the header of the data dump), or the ini file of its
 * "Positions" section. A file that cannot be read is reported (LoadFailureTask).
 */
class LoadRequest implements Runnable
{
  final PortfolioWindow window;
  final File file;

  LoadRequest(PortfolioWindow window, File file)
  {
    this.window = window;
    this.file = file;
  }

  public void run()
  {
    try {
      Portfolio portfolio = new Portfolio(file.getName());
      Map<String, String> header = new HashMap<String, String>();
      // The suffix check ignores case, so "A.INI" is read as ini; every other name, including one
      // with no suffix, is parsed as XML.
      if (file.getName().toLowerCase().endsWith(".ini"))
        readIni(portfolio);
      else
        readXml(portfolio, header);
      // For an ini file the header stays empty.
      window.loaded(file, portfolio, new DumpSummary(header, 0));
    } catch (Exception e) {
      StringUtils.logError("Cannot load the portfolio " + file, e);
      SwingUtilities.invokeLater(new LoadFailureTask(this));
    }
  }

  private void readXml(Portfolio portfolio, Map<String, String> header) throws Exception
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // External entities, external DTDs and XInclude are turned off, so parsing reads nothing
    // beyond the file itself.
    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    factory.setXIncludeAware(false);
    Element root = factory.newDocumentBuilder().parse(file).getDocumentElement();
    if (!"Portfolio".equals(root.getTagName()))
      throw new IllegalArgumentException("not a portfolio: " + root.getTagName());
    NamedNodeMap attributes = root.getAttributes();
    for (int i = 0; i < attributes.getLength(); i++)
      header.put(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
    // This finds Position elements at any depth, in document order.
    NodeList positions = root.getElementsByTagName("Position");
    for (int i = 0; i < positions.getLength(); i++) {
      Element e = (Element) positions.item(i);
      // A missing conid attribute reads as "" and throws NumberFormatException, which fails the
      // whole load.
      int conid = Integer.parseInt(e.getAttribute("conid"));
      double size = Double.parseDouble(e.getTextContent().trim());
      // With a model, the position is made under an account spec of empty account and that model;
      // without one, it gets the size and 0 directly.
      if (e.hasAttribute("model")) {
        Position2 p = new Position2(new AccountSpec("", e.getAttribute("model")), conid);
        p.setPosition(size);
        portfolio.addPosition(p);
      } else
        portfolio.addPosition(new Position2(conid, size, 0));
    }
  }

  private void readIni(Portfolio portfolio)
  {
    IniFile ini = new IniFile();
    ini.load(file);
    Iterator<Map.Entry<String, String>> it = ini.section("Positions").iterator();
    // A missing or empty Positions section fails the load like a parse error.
    if (!it.hasNext())
      throw new IllegalArgumentException("no positions in " + file);
    while (it.hasNext()) {
      Map.Entry<String, String> e = it.next();
      // Each key is a conid and each value a size.
      portfolio.addPosition(new Position2(Integer.parseInt(e.getKey()), Double.parseDouble(e.getValue()), 0));
    }
  }
}

package scanner;

import java.awt.BorderLayout;

import belvalio.ScannerContent;

import trader.common.tag.Tags;
import trader.tab.PlainTab;
import trader.tab.TabPanel;

/**
 * The market scanner page, a tab of a tabbed window.
 */
public class ScannerTab extends PlainTab
{
  /**
   * @param primary whether the tab is its window's primary tab
   */
  public ScannerTab(ScannerContent content, boolean primary)
  {
    super(content, Tags.MARKET_SCANNER.getText(), new TabPanel(new BorderLayout()));
  }
}

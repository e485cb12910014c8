package feature.algotrader.summary;

import java.awt.BorderLayout;

import trader.common.tag.HeaderTags;
import trader.tab.PlainTab;
import trader.tab.TabPanel;
import trader.tab.TransientContent;

/**
 * The summary page of the algo orders; its frame also takes the algo trader pages.
 */
public class AlgoSummaryPage extends PlainTab
{
  public AlgoSummaryPage()
  {
    super(new TransientContent(), HeaderTags.ALGO_SUMMARY.getText(), new TabPanel(new BorderLayout()));
  }
}

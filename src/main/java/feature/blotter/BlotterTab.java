/*
 * A plain tab titled with its blotter content's account id, which getBlotterContent hands back by
 * casting the tab's content.
 */
package feature.blotter;

import trader.tab.PlainTab;
import trader.tab.TabPanel;

/**
 * A tab that shows a blotter.
 */
public class BlotterTab extends PlainTab
{
  public BlotterTab(BlotterContent content, TabPanel panel)
  {
    super(content, content.getId(), panel);
  }

  public BlotterContent getBlotterContent()
  {
    return (BlotterContent)getContent();
  }
}

/*
 * Builds the yield optimizer tab from its content, titled with the YIELD_OPTIMIZER header text,
 * over a new border-layout tab panel.
 */
package feature.yieldoptimizer;

import java.awt.BorderLayout;

import trader.common.tag.HeaderTags;
import trader.tab.PlainTab;
import trader.tab.TabPanel;

/**
 * A tab that shows the yield optimizer.
 */
public class YieldOptimizerPanel extends PlainTab
{
  public YieldOptimizerPanel(OptimizerContent content)
  {
    super(content, HeaderTags.YIELD_OPTIMIZER.getText(), new TabPanel(new BorderLayout()));
  }
}

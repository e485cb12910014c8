/*
 * Builds the FX trader's page on the given content, titled by the FX trader header tag, and shows
 * the trader's instrument as a label at the top when it has one.
 */
package feature.fx.gui;

import java.awt.BorderLayout;

import javax.swing.JLabel;

import belvalio.FxContent;

import feature.fx.FxTrader;

import trader.common.tag.HeaderTags;
import trader.tab.PlainTab;
import trader.tab.TabPanel;

/**
 * The page of the FX trader.
 */
public class FxTraderPage extends PlainTab
{
  public FxTraderPage(FxTrader trader, FxContent content)
  {
    super(content, HeaderTags.FX_TRADER.getText(), new TabPanel(new BorderLayout()));
    if (trader.getInstrument() != null)
      getCurrentPanel().add(new JLabel(String.valueOf(trader.getInstrument())), BorderLayout.NORTH);
  }
}

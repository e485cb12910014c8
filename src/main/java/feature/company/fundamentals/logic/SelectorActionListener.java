package feature.company.fundamentals.logic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import feature.company.fundamentals.types.FundamentalItem;

/**
 * A section type picked in the primary combo: its fields are offered and it is selected.
 */
class SelectorActionListener implements ActionListener
{
  final FundamentalsSelectorPanel panel;

  SelectorActionListener(FundamentalsSelectorPanel panel, Object unused)
  {
    this.panel = panel;
  }

  public void actionPerformed(ActionEvent e)
  {
    Object item = FundamentalsSelectorPanel.getPrimaryCombo(panel).getSelectedItem();
    if (item instanceof FundamentalItem)
      FundamentalsSelectorPanel.applyFieldType(panel, (FundamentalItem)item);
  }
}

/*
 * Forwards a field combo's pick to the owner's selection model; the event source must be a
 * JComboBox.
 */
package feature.company.fundamentals.logic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

import feature.company.fundamentals.types.FundamentalItem;
import feature.company.fundamentals.types.FundamentalType;

/**
 * A field picked in the secondary or tertiary combo is selected in the model.
 */
class FieldActionListener implements ActionListener
{
  final FundamentalsSelectorPanel panel;

  FieldActionListener(FundamentalsSelectorPanel panel, Object unused)
  {
    this.panel = panel;
  }

  public void actionPerformed(ActionEvent e)
  {
    Object item = ((JComboBox<?>)e.getSource()).getSelectedItem();
    // A null or non-FundamentalItem pick is ignored; select then files the item as section type,
    // MAIN or DETAIL field by registry and group.
    if (item instanceof FundamentalItem)
      FundamentalsSelectorPanel.getOwner(panel).getModel().getSelectionModel().select(FundamentalType.registry, (FundamentalItem)item);
  }
}

/*
 * A Swing action labelled with the localized Go_To_Summary text that, when performed, sets the
 * window's selector panel to the overview section, reached through the toolbar's context.
 */
package feature.company.fundamentals.logic;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import feature.company.fundamentals.types.FundamentalsType;

import ji18n.Language;

/**
 * Shows the summary of the company: the overview section.
 */
class GoToSummaryAction extends AbstractAction
{
  final FundamentalsToolbar toolbar;

  GoToSummaryAction(FundamentalsToolbar toolbar)
  {
    super(Language.get("Go_To_Summary"));
    this.toolbar = toolbar;
  }

  public void actionPerformed(ActionEvent e)
  {
    FundamentalsToolbar.getContext(toolbar).getFundamentalsTab().getHeaderPanel().getSelectorPanel().setSelectedType(FundamentalsType.OVERVIEW);
  }
}

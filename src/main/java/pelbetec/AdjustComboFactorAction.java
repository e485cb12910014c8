package pelbetec;

import jclient.ApplicationMode;
import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * Opens the combo factor editor for the selected combos.
 */
public class AdjustComboFactorAction extends PageHotkeyAction
{
  public static final ActionFactory FACTORY = new ActionFactory(AdjustComboFactorAction::new);

  public AdjustComboFactorAction()
  {
    super(new Tag("Adjust_Combo_Factor"), Page.COMBO_FACTOR, ApplicationMode.FINANCIAL_DATA);
  }
}

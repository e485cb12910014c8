package feature.company.fundamentals.logic;

import jutils.StringUtils;

/**
 * Keeps the contract selector of a fundamentals tab on the shown company: after each change of
 * the contract it selects the company's quote (or asks for a contract when there is none).
 */
class EditContractHost implements StateListener
{
  final FundamentalsTab owner;

  EditContractHost(FundamentalsTab owner)
  {
    this.owner = owner;
  }

  public void onEvent(StateEvent event)
  {
    if (event.getType() == StateEvent.RECORD_CHANGED)
      StringUtils.invokeLater(new EditContractTask(this, owner.getHeaderContract()));
  }
}

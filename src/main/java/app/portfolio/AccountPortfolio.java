package app.portfolio;

import jalrotor.def.AccountSpec;
import jalrotor.position.PositionAccount;

import feature.configure.AccountConfig;

import jutils.StringUtils;

/**
 * The portfolio of one account, named by its code: at most one position per contract and model.
 */
public class AccountPortfolio extends Portfolio
{
  public AccountPortfolio(AccountConfig config) { this((PositionAccount) config); }

  public AccountPortfolio(PositionAccount account) { super(new AccountSpec(account.getAccountId())); }

  /** The position in the contract held by the model (null: the account's own); null when none. */
  public Position2 getPositionFor(int conid, String model)
  {
    for (Position2 p : getPositions())
      if (p.getConid() == conid && StringUtils.areEqual(p.getModelCode(), model))
        return p;
    return null;
  }

  /** Takes the position, in place of the one it held in the same contract and model. */
  public void addPosition(Position2 position)
  {
    Position2 held = getPositionFor(position.getConid(), position.getModelCode());
    if (held == null)
      super.addPosition(position);
    else if (held != position) {
      held.setPosition(position.getPositionAmount());
      held.setAvgCost(position.getAvgCost());
      updatePosition(held);
    }
  }

  /** Settles the position: a flat one leaves the portfolio, another is taken as it is. */
  public void replacePosition(Position2 position)
  {
    Position2 held = getPositionFor(position.getConid(), position.getModelCode());
    if (held != null && position.getPositionAmount() == 0)
      removePosition(held);
    else
      addPosition(position);
  }
}

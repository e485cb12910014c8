package jclient;

import jalrotor.def.AccountSpec;

import jalrotor.store.PositionStore;

import jutils.StringUtils;

import talrenex.ContractTrades;

/**
 * The values of a position for the portfolio rows, by kind (see PortfolioRow): the size from the
 * server's positions (of the account, or of a model of it), the price from the contract's market
 * data, and the trade engine's value and P&L of the account's trades when the row is the account's
 * whole position.
 */
final class PortfolioValues
{
  private PortfolioValues() {}

  static final double NONE = Double.MAX_VALUE;

  static double valueOf(char kind, AccountSpec spec, int conid, Record contract)
  {
    if (spec == null || conid == 0)
      return NONE;
    ClientConfig config = ClientConfig.getInstance();
    String account = spec.getAccount();
    boolean whole = !spec.isModel() || (spec.isIndependent() && !hasModelPositions(conid));
    double size = whole ? config.getAccountManager().getPosition(account, conid) : PositionStore.getInstance().getModelSize(spec.getModelName(), conid);
    double avg = config.getAccountManager().getAverageCost(account, conid);
    double multiplier = contract == null || contract.getMultiplier() <= 0 ? 1 : contract.getMultiplier();
    double price = contract == null ? NONE : contract.getMarketPrice();
    ContractTrades trades = whole ? config.getTradeManager().getCache(new AccountSpec(account)).findPosition(conid) : null;
    switch (kind) {
    case 'P': return size;
    case 'A': return size == 0 || avg == 0 ? NONE : avg;
    case 'L': return price;
    case 'V': {
      double v = trades != null && StringUtils.isValid(price) ? trades.getCalcValueAt(price) : NONE;
      return v != NONE ? v : StringUtils.isValid(price) ? size * multiplier * price : NONE;
    }
    case 'U': {
      double v = trades != null && StringUtils.isValid(price) ? trades.getCalcValue(price, true) : NONE;
      return v != NONE ? v : StringUtils.isValid(price) && size != 0 && avg != 0 ? size * multiplier * (price - avg) : size == 0 ? 0 : NONE;
    }
    case 'R': return trades == null ? NONE : trades.getRealizedPnl();
    default: return NONE;
    }
  }

  private static boolean hasModelPositions(int conid)
  {
    return PositionStore.getInstance().getModelSize(AccountSpec.INDEPENDENT, conid) != ClientConfig.getInstance().getAccountManager()
        .getPosition(ClientConfig.getInstance().getAccountManager().getAccountName(), conid);
  }

  /** The sum of the kind over the rows (a value that only adds up: market value, P&L); none when a row has none. */
  static double sum(char kind, Iterable rows)
  {
    if (kind != 'V' && kind != 'U' && kind != 'R')
      return NONE;
    double sum = 0;
    boolean any = false;
    for (Object row : rows) {
      if (!(row instanceof PortfolioRow) || row instanceof SubtotalRow)
        continue;
      double v = ((PortfolioRow) row).getValue(kind);
      if (v == NONE)
        continue;
      sum += v;
      any = true;
    }
    return any ? sum : NONE;
  }
}

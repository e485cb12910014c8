package jalrotor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jalrotor.def.AccountSpec;

import jclient.AccountManager;
import jclient.ClientConfig;

/**
 * The market values of the accounts of a scope, one row per currency: the accounts' cash and net
 * liquidation as the server reports them, the positions valued at their prices by kind, and the
 * P&L of the positions (unrealized at the prices, realized from the day's trades).
 */
public class DataControl
{
  private final AccountScope m_scope;
  private volatile List<MarketValue> m_rows = new ArrayList<MarketValue>();

  public DataControl(AccountScope scope)
  {
    m_scope = scope;
  }

  public AccountScope getScope() { return m_scope; }

  public List<MarketValue> getRows() { return m_rows; }

  public boolean hasData() { return !m_rows.isEmpty(); }

  /** Computes the rows again from the account data. */
  public void refresh()
  {
    AccountManager accounts = ClientConfig.getInstance().getAccountManager();
    AccountSpec spec = m_scope == AccountScope.PRIMARY ? new AccountSpec(accounts.getAccountName()) : AccountSpec.ALL;
    Map<String, MarketValue> rows = new LinkedHashMap<String, MarketValue>();
    for (String account : m_scope.getAccounts()) {
      String currency = accounts.getValueCurrency(account, "NetLiquidation");
      if (currency != null) {
        MarketValue row = rows.computeIfAbsent(currency, c -> new MarketValue(spec, c));
        row.add(MarketValue.CASH, number(accounts.getValue(account, "TotalCashValue")));
        row.add(MarketValue.NET_LIQUIDATION, number(accounts.getValue(account, "NetLiquidation")));
      }
    }
    for (Position p : PositionModel.of(m_scope).getPositions()) {
      String currency = p.getCurrency();
      if (currency == null)
        continue;
      MarketValue row = rows.computeIfAbsent(currency, c -> new MarketValue(spec, c));
      String kind = p.getSecType();
      row.add("OPT".equals(kind) || "FOP".equals(kind) ? MarketValue.OPTIONS : "FUT".equals(kind) ? MarketValue.FUTURES : MarketValue.STOCK,
          p.getMarketValue());
      row.add(MarketValue.UNREALIZED, p.getUnrealizedPnl());
    }
    for (String account : m_scope.getAccounts())
      for (MarketValue row : rows.values())
        row.add(MarketValue.REALIZED, ClientConfig.getInstance().getTradeManager().getRealizedPnl(account, row.getCurrency()));
    m_rows = new ArrayList<MarketValue>(rows.values());
  }

  private static double number(String text)
  {
    try {
      return text == null ? Double.MAX_VALUE : Double.parseDouble(text);
    } catch (NumberFormatException e) {
      return Double.MAX_VALUE;
    }
  }
}

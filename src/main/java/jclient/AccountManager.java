package jclient;
import jalrotor.def.AccountSpec;
import jalrotor.PositionModel;
import jalrotor.AccountScope;
import jalrotor.AccountListener;
import jalrotor.AccountEntry;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jalrotor.QuoteUpdateListener;

/**
 * Keeps the listeners of the account data; the session's account side calls fireAccountChanged
 * when new account data arrives.
 */
public class AccountManager
{
  private final List<QuoteUpdateListener> m_listeners = new CopyOnWriteArrayList<QuoteUpdateListener>();

  public void addListener(QuoteUpdateListener listener) { m_listeners.add(listener); }

  public void removeListener(QuoteUpdateListener listener) { m_listeners.remove(listener); }

  public void fireAccountChanged() {
    for (QuoteUpdateListener listener : m_listeners)
      listener.onAccountChanged();
  }


  // the accounts' positions (conid -> {size, average cost}) and values (key -> value), as the server sent them
  private final Map<String, Map<Integer, double[]>> m_positions = new ConcurrentHashMap<String, Map<Integer, double[]>>();
  private final Map<String, Map<String, String>> m_values = new ConcurrentHashMap<String, Map<String, String>>();

  /** Keeps the account's position in the contract (0 keeps it as closed) and tells the listeners. */
  public void updatePosition(String account, int conid, double size, double averageCost) {
    m_positions.computeIfAbsent(account, a -> new ConcurrentHashMap<Integer, double[]>()).put(conid, new double[] { size, averageCost });
    onPosition(account, conid, size, averageCost);
    fireAccountChanged();
  }

  /** The account's position in the contract; 0 when it has none. */
  public double getPosition(String account, int conid) {
    Map<Integer, double[]> positions = account != null ? m_positions.get(account) : null;
    double[] p = positions != null ? positions.get(conid) : null;
    return p != null ? p[0] : 0;
  }

  /** The average cost per unit of the account's position in the contract; 0 when it has none. */
  public double getAverageCost(String account, int conid) {
    Map<Integer, double[]> positions = account != null ? m_positions.get(account) : null;
    double[] p = positions != null ? positions.get(conid) : null;
    return p != null ? p[1] : 0;
  }

  /** Keeps one value of the account (e.g. NetLiquidation) and tells the listeners. */
  public void updateValue(String account, String key, String value) {
    updateValue(account, null, key, value, null);
  }

  /** Keeps one value of the account, or of one of its models, in the currency, and tells the listeners. */
  public void updateValue(String account, String model, String key, String value, String currency) {
    m_values.computeIfAbsent(model == null ? account : account + "." + model, a -> new ConcurrentHashMap<String, String>()).put(key, value);
    if (model == null && currency != null)
      m_currencies.put(account + "/" + key, currency);
    onValue(new jalrotor.AccountEntry(new jalrotor.AccountEntry.Key(account, model, true), key, value, currency));
    fireAccountChanged();
  }

  /** The value of the key for the account; null when the server sent none. */
  public String getValue(String account, String key) {
    Map<String, String> values = account != null ? m_values.get(account) : null;
    return values != null ? values.get(key) : null;
  }

  /** The value of the key for the account's model; null when the server sent none. */
  public String getValue(String account, String model, String key) { return getValue(account + "." + model, key); }

  /** Forgets the positions and values (a new log-on sends them again). */
  public void clear() {
    m_positions.clear();
    m_values.clear();
    jalrotor.store.PositionStore.getInstance().clear();
    jalrotor.PositionModel.clearAll();
    ClientConfig.getInstance().getTradeManager().clear();
  }


  // the listeners of the account data (values, positions, account changes) and the accounts of the log-on
  private final List<AccountListener> m_accountListeners = new CopyOnWriteArrayList<AccountListener>();
  private volatile List<String> m_accounts = new java.util.ArrayList<String>();
  private final jfa.groups.GroupManager m_groups = new jfa.groups.GroupManager();

  public void addAccountListener(AccountListener listener) { m_accountListeners.add(listener); }

  public void removeAccountListener(AccountListener listener) { m_accountListeners.remove(listener); }

  /** The accounts of the log-on, the default first. */
  public List<String> getAccounts() { return new java.util.ArrayList<String>(m_accounts); }

  public void setAccounts(List<String> accounts) {
    m_accounts = new java.util.ArrayList<String>(accounts);
    ClientConfig.getInstance().getRefreshManager().refreshAll();
  }

  /** The account (or model, or all accounts) the views show. */
  public AccountSpec getAccountSpec() {
    AccountSpec spec = ClientConfig.getInstance().getAccountSpec();
    return spec != null ? spec : new AccountSpec(ClientConfig.getInstance().getAccount().getName());
  }

  public String getAccountName() { return getAccountSpec().getAccount(); }

  /** Shows another account in the views, kept as the last account of the settings; the account listeners are told. */
  public void setAccountSpec(AccountSpec spec) {
    AccountSpec old = getAccountSpec();
    ClientConfig.getInstance().setAccountSpec(spec);
    ClientConfig.getInstance().getSettings().getSystemSettings().setLastAccount(spec.getAccount());
    jalrotor.AccountChange change = new jalrotor.AccountChange(old, spec);
    for (AccountListener listener : m_accountListeners)
      listener.onAccountChange(change);
  }

  public boolean isSingleAccount() { return m_accounts.size() <= 1; }

  /** The base currency of the account shown; null until the server sent it. */
  public String getCurrency() { return ClientConfig.getInstance().getAccount().getBaseCurrency(); }

  public jfa.groups.GroupManager getGroupManager() { return m_groups; }

  /** Whether the account shown groups other accounts (all accounts, or a group). */
  public boolean isGroupedAccount() {
    AccountSpec spec = getAccountSpec();
    return !isSingleAccount() && (spec.isSummary() || m_groups.getGroup(spec.getAccount()) != null || spec.hasModels());
  }

  /** The models of the session's accounts. */
  public jalrotor.models.AccountModelManager getModelRegistry() { return ClientConfig.getInstance().getAccountSession().getModelManager(); }

  /** Whether the accounts can be shown by model: several accounts, with models. */
  public boolean supportsModelsByAccount() { return !isSingleAccount() && !getModelRegistry().getModels(false).isEmpty(); }

  /** The name the account is shown under: its code. */
  public String getDisplayName(String account) { return account; }

  // a position came in: the stores of the positions and the trade engine take it, the listeners are told
  private void onPosition(String account, int conid, double size, double averageCost) {
    if (account != null && account.equals(getAccountName())) {
      app.portfolio.Position2 p = app.portfolio.ServiceLocator.toPosition(account, conid, size, averageCost);
      jalrotor.store.PositionStore.getInstance().update(p);
      TradingApp.getInstance().getAccount().getPortfolio().onPosition(p);
    }
    ClientConfig.getInstance().getTradeManager().onPosition(account, conid, size, averageCost);
    for (AccountScope scope : AccountScope.values()) {
      PositionModel model = PositionModel.of(scope);
      if (model.contains(account)) {
        jalrotor.Position position = model.update(account, conid, size, averageCost);
        for (AccountListener listener : m_accountListeners)
          listener.onPositionChange(position, model);
      }
    }
  }

  private void onValue(AccountEntry entry) {
    AccountEntry[] entries = new AccountEntry[] { entry };
    for (AccountListener listener : m_accountListeners) {
      listener.onUpdate(entries);
      if (entry.getKey().getModel() != null)
        listener.onModelUpdate(entry, true);
      else
        listener.onAccountUpdate(entry, true);
    }
  }

  /** Tells the listeners that a model's data changed. */
  public void fireModelUpdate(AccountEntry entry) {
    for (AccountListener listener : m_accountListeners)
      listener.onModelUpdate(entry, true);
  }


  /** The contract ids of the account's positions. */
  public java.util.Set<Integer> getConids(String account) { return getConids(account, false); }

  /** The contract ids of the account's positions, closed ones too when asked. */
  public java.util.Set<Integer> getConids(String account, boolean closed) {
    Map<Integer, double[]> positions = account != null ? m_positions.get(account) : null;
    java.util.Set<Integer> conids = new java.util.TreeSet<Integer>();
    if (positions != null)
      for (Map.Entry<Integer, double[]> p : positions.entrySet())
        if (closed || p.getValue()[0] != 0)
          conids.add(p.getKey());
    return conids;
  }

  // the currency of each value (key) of the accounts
  private final Map<String, String> m_currencies = new ConcurrentHashMap<String, String>();

  /** The currency the server gave the account's value in; null when none. */
  public String getValueCurrency(String account, String key) { return m_currencies.get(account + "/" + key); }

  /** A model's part of the account's position (the server's UP with a model). */
  public void updateModelPosition(String account, String model, int conid, double size, double averageCost) {
    if (account != null && account.equals(getAccountName()))
      jalrotor.store.PositionStore.getInstance().updateModelPosition(model, app.portfolio.ServiceLocator.toPosition(account, conid, size, averageCost));
    fireAccountChanged();
  }
}

package feature.customerpanel;

import java.text.DecimalFormat;

import jclient.AccountManager;
import jclient.ClientConfig;
import jclient.Record;

import jfix.FieldSet;

import trader.common.data.ContractCallback;

/**
 * A computed entry of the customer panel: the amount (size times average cost times multiplier) of
 * the session's long, or short, positions of a kind of contract. Contracts not known yet are looked
 * up, and the amount is computed again when they arrive.
 */
public abstract class AmountItem extends CustomerEntry
{
  private String m_kind;
  // the contracts looked up already (the views fill again on every change of the account data)
  private final transient java.util.Set<Integer> m_asked = java.util.concurrent.ConcurrentHashMap.newKeySet();

  AmountItem() {}

  AmountItem(FieldSet kind)
  {
    m_kind = kind.getCode();
  }

  public FieldSet getKind() { return FieldSet.parse(m_kind); }

  /** Whether the position counts: long ones for a long amount, short ones for a short amount. */
  protected abstract boolean counts(double size);

  protected abstract AmountTag getTag();

  public String getDescription() { return getTag().getDisplayName(); }

  /** The amount of the positions that count. */
  public double getAmount()
  {
    ClientConfig config = ClientConfig.getInstance();
    AccountManager accounts = config.getAccountManager();
    double amount = 0;
    for (String account : accounts.getAccounts())
      for (Integer conid : accounts.getConids(account))
      {
        double size = accounts.getPosition(account, conid);
        Record r = config.getContractCache().find(conid);
        if (r != null && r.getSecType() == getKind() && counts(size))
          amount += size * accounts.getAverageCost(account, conid) * (r.getMultiplier() > 0 ? r.getMultiplier() : 1);
      }
    return amount;
  }

  protected void fill(final CustomerPanelView view)
  {
    ClientConfig config = ClientConfig.getInstance();
    show(view);
    for (String account : config.getAccountManager().getAccounts())
      for (Integer conid : config.getAccountManager().getConids(account))
        if (config.getContractCache().find(conid) == null && m_asked.add(conid))
          config.getContractLoader().requestContract(conid, null, "Customer panel", new ContractCallback() {
            public void onContract(Record record) {
              show(view);
              fireChanged();
            }

            public void onError(String reason) { m_asked.remove(conid); }
          });
  }

  private void show(CustomerPanelView view)
  {
    view.setText(new DecimalFormat("#,##0.00").format(getAmount()));
  }

  public boolean equals(Object o) { return o != null && o.getClass() == getClass() && m_kind.equals(((AmountItem)o).m_kind); }

  public int hashCode() { return m_kind.hashCode(); }
}

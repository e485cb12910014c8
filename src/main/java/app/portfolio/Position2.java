package app.portfolio;

/**
 * A position of an account in a contract: its size and average cost, and its realized P&L.
 */
public class Position2
{
  private final String m_account;
  private final int m_conid;
  private volatile double m_value;
  private volatile double m_avgCost = Double.MAX_VALUE;
  private volatile double m_realizedPnl = Double.MAX_VALUE;

  public Position2(String account, int conid) {
    m_account = account;
    m_conid = conid;
    m_spec = account == null ? null : new jalrotor.def.AccountSpec(account);
  }

  /** The position of the account (or model) in the contract. */
  public Position2(jalrotor.def.AccountSpec spec, int conid) {
    m_account = spec == null ? null : spec.getAccount();
    m_conid = conid;
    m_spec = spec;
  }

  /** A size or value that is known: neither Double.MAX_VALUE nor NaN. */
  public static boolean isValid(double value) { return value != Double.MAX_VALUE && !Double.isNaN(value); }

  public String getAccountCode() { return m_account; }

  public int getConid() { return m_conid; }

  /** The position size (negative when short). */
  public double getValue() { return m_value; }

  public void setValue(double value) { m_value = value; }

  /** The average cost per unit; Double.MAX_VALUE while unknown. */
  public double getAvgCost() { return m_avgCost; }

  public void setAvgCost(double avgCost) { m_avgCost = avgCost; }

  public double getRealizedPnl() { return m_realizedPnl; }

  public void setRealizedPnl(double pnl) { m_realizedPnl = pnl; }


  /** A guard of the code's older form; stays 0. */
  public static int mode;

  private final jalrotor.def.AccountSpec m_spec;
  private volatile double m_adjusted = Double.MAX_VALUE;
  private volatile jclient.Record m_contract;
  private final java.util.List m_slbEntries = new java.util.concurrent.CopyOnWriteArrayList();
  private volatile long m_version;
  private volatile SavedState m_savedState;

  /** The version of a position as it was last written out. */
  public static class SavedState
  {
    private final Long m_version;

    public SavedState(long version) { m_version = version; }

    public Long getVersion() { return m_version; }
  }

  public jalrotor.def.AccountSpec getAccountSpec() { return m_spec; }

  /** The model that holds the position; null for the account itself. */
  public String getModelCode() { return m_spec == null ? null : m_spec.getModelName(); }

  public int getSize() { return toQuantity(m_value); }

  /** The position size as an amount. */
  public double getPositionAmount() { return m_value; }

  public void setPosition(double size) { m_value = size; m_version++; }

  public void setAmount(double size) { setPosition(size); }

  /** The position in units of the contract's price (combos); Double.MAX_VALUE while unknown. */
  public double getAdjustedPosition() { return m_adjusted; }

  public void setAdjustedPosition(double adjusted) { m_adjusted = adjusted; }

  public jclient.Record getContract() { return m_contract; }

  public void setContract(jclient.Record contract) { m_contract = contract; }

  /** A cash position: one in a contract of the cash kind. */
  public boolean isCashPosition() { return m_contract != null && "CASH".equals(String.valueOf(m_contract.getSecType())); }

  public boolean isValid() { return isValid(m_value); }

  public java.util.List getSlbEntries() { return m_slbEntries; }

  public void addSlbEntry(feature.slb.SlbEntry entry) { m_slbEntries.add(entry); m_version++; }

  public Long getVersion() { return m_version; }

  /** The state last written out; null when never written. */
  public SavedState getSavedState() { return m_savedState; }

  public void setSavedState(SavedState state) { m_savedState = state; }

  /** Whether a position of the size counts: a known size that is not zero. */
  public static boolean isQualified(double size) { return isValid(size) && Math.abs(size) > 1e-9; }

  /** Whether the amount is the same as the current amount of a position in the contract (to a tick of size). */
  public static boolean isUnchanged(jclient.Record contract, double amount, double current) {
    return isValid(amount) && isValid(current) && Math.abs(amount - current) < 1e-9;
  }

  /** The size as whole units. */
  public static int toQuantity(double amount) { return isValid(amount) ? (int) Math.round(amount) : 0; }

  public String toString() { return "Position2[" + (m_spec != null ? m_spec : m_account) + " " + m_conid + " " + m_value + "]"; }

  /** A position of the size in the contract, outside any account (a loaded or trade-built portfolio's); value is its cost. */
  public Position2(int conid, double size, double value) {
    this((String) null, conid);
    m_value = size;
    m_avgCost = size != 0 && value != 0 ? value / size : Double.MAX_VALUE;
  }
}

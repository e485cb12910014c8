package jclient;

import jalrotor.def.AccountSpec;

/**
 * The row of a position of an account (or a model of it) in a contract: the key is the contract
 * id. It streams the contract's quotes, so its market value and P&L follow the market.
 */
public class PositionRow extends RecordRow implements PortfolioRow
{
  private final String m_key;
  private final AccountSpec m_spec;

  public PositionRow(PageTableModel model, String key, AccountSpec spec)
  {
    super(model.rowContainer());
    m_key = key;
    m_spec = spec;
    setAccount(spec == null ? null : spec.getAccount());
    model.bindContract(this, getConid());
  }

  /** The key of the position: its contract id. */
  public String getKey() { return m_key; }

  public String getRowId() { return m_key; }

  public int getConid()
  {
    try {
      return Integer.parseInt(m_key);
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  public AccountSpec getAccountSpec() { return m_spec; }

  public Record getContract() { return getRecord(); }

  public String getLabel()
  {
    Record r = getRecord();
    return r == null ? m_key : new ContractInfo(r).getDescription();
  }

  public String getText(jcolumn.Layout layout) { return getLabel(); }

  public double getValue(char kind) { return PortfolioValues.valueOf(kind, m_spec, getConid(), getRecord()); }

  /** Shows the row's children, when it has any. */
  public void expandNode()
  {
    if (PageTableModel.pageOf(this) != null)
      PageTableModel.pageOf(this).setExpanded(this, true);
  }

  public String toString() { return "PositionRow " + m_spec + " " + m_key; }


  /** A position row is active while its position is open, a closed one too while zero positions show. */
  public boolean isActive()
  {
    return getRecord() != null && (getValue('P') != 0 || ClientConfig.getInstance().getSettings().getPageSettings().getPortfolioConfig().isShowZeroPositions());
  }
}

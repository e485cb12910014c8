package jclient;

import jalrotor.def.AccountSpec;

/**
 * A row of a contract in a portfolio tree; without a contract it is a blank spacer row.
 */
public class ContractRow extends RecordRow implements PortfolioRow
{
  private AccountSpec m_spec;
  private Object m_description;

  public ContractRow(PageTableModel model)
  {
    super(model.rowContainer());
  }

  /** Shows the contract and streams its quotes. */
  public void setContract(Record contract)
  {
    if (contract != null)
      bindRecord(contract);
  }

  public Record getContract() { return getRecord(); }

  public void setAccountSpec(AccountSpec spec)
  {
    m_spec = spec;
    setAccount(spec == null ? null : spec.getAccount());
  }

  public AccountSpec getAccountSpec() { return m_spec; }

  /** The description the row shows instead of the contract's own. */
  public void setDescription(Object description) { m_description = description; }

  public String getRowId() { return getRecord() == null ? null : String.valueOf(getRecord().getConid()); }

  public String getLabel()
  {
    Record r = getRecord();
    if (r == null)
      return "";
    return m_description != null && m_description.toString().length() > 0 ? m_description.toString() : new ContractInfo(r).getDescription();
  }

  public String getText(jcolumn.Layout layout) { return getLabel(); }

  public double getValue(char kind)
  {
    Record r = getRecord();
    return r == null ? PortfolioValues.NONE : PortfolioValues.valueOf(kind, m_spec, r.getConid(), r);
  }

  public String toString() { return "ContractRow " + getRecord(); }
}

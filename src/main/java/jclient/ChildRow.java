package jclient;

/**
 * A contract row under a model row, which it belongs to.
 */
public class ChildRow extends ContractRow
{
  private final ModelRow m_owner;

  public ChildRow(PageTableModel model, ModelRow owner)
  {
    super(model);
    m_owner = owner;
    setAccountSpec(owner.getAccountSpec());
  }

  public ModelRow getOwner() { return m_owner; }
}

package jclient;

/**
 * A row that stands for an account (or a model of accounts): its code, its state and its values by
 * column.
 */
public interface AccountRow
{
  /** Whether the row can be acted on. */
  class State
  {
    private final boolean m_disabled;

    public State(boolean disabled)
    {
      m_disabled = disabled;
    }

    public boolean isDisabled() { return m_disabled; }
  }

  /** The code of the account or model. */
  String getAccountId();

  State getRowState();

  /** The row's value in the column of the id; Double.MAX_VALUE when it has none. */
  double getValue(int columnId, boolean aggregate);
}

package trader.order;

import jfix.FixOrderState;

/**
 * States the program gives an order on its own side, each with the server state it stands for.
 */
public enum OrderState
{
  /** Taken out of work without a cancel at the server. */
  DEACTIVATED(FixOrderState.INACTIVE);

  private final FixOrderState m_state;

  OrderState(FixOrderState state) { m_state = state; }

  public FixOrderState getFixState() { return m_state; }
}

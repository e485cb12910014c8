/*
 * Models an order action's policy as states: each reject, accept or cancel handler returns the
 * state to move to. The three end states are shared instances whose handlers return themselves, so
 * once one is reached, later events leave it unchanged.
 */
package jclient;

/**
 * A state of an order action's policy: each order event (reject, accept, cancel) leads to the next
 * state. The end states keep themselves.
 */
abstract class PolicyState
{
  /**
   * Each end state exists once, so callers can compare end states by identity.
   */
  private static final PolicyState REJECTED = new EndState("rejected");
  private static final PolicyState ACCEPTED = new EndState("accepted");
  private static final PolicyState CANCELLED = new EndState("cancelled");

  private final String m_actionCommand;

  PolicyState(String actionCommand) { m_actionCommand = actionCommand; }


  abstract PolicyState onReject(FixOrder order, boolean inclFixPending);

  abstract PolicyState onAccept(FixOrder order, boolean inclFixPending);

  abstract PolicyState onCancel(FixOrder order, boolean inclFixPending);

  static PolicyState rejected() { return REJECTED; }

  static PolicyState accepted() { return ACCEPTED; }

  static PolicyState cancelled() { return CANCELLED; }

  /**
   * The name given at construction serves as the display text.
   */
  public String toString() { return m_actionCommand; }

  private static class EndState extends PolicyState
  {
    EndState(String name) { super(name); }

    PolicyState onReject(FixOrder order, boolean inclFixPending) { return this; }

    PolicyState onAccept(FixOrder order, boolean inclFixPending) { return this; }

    PolicyState onCancel(FixOrder order, boolean inclFixPending) { return this; }
  }
}

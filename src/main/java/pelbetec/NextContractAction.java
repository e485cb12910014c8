package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.ClientConfig;

import trader.common.tag.Tag;

/**
 * Rolls the selected contract to the next (direction 1) or previous (-1) contract in expiry.
 */
public class NextContractAction extends HotkeyAction
{
  // the direction of the action that runs now
  private static volatile int s_direction = 1;

  private final int m_direction;

  public NextContractAction(int direction)
  {
    super(new Tag(direction > 0 ? "Next_Contract" : "Previous_Contract"), true, ApplicationMode.FINANCIAL_DATA);
    m_direction = direction;
  }

  /** The direction of the next-contract action that runs now. */
  public static int getDirection()
  {
    return s_direction;
  }

  public void performAction(ClientConfig config, Component source) throws HotkeyException
  {
    s_direction = m_direction;
    invokeForSelection(source, new NextContractHandler(this));
  }

  /**
   * The ticker menu's actions that switch the contract: next and previous contract, and the
   * underlying; and the selector ids of their items.
   */
  public static final HotkeyAction[] ACTIONS = { new NextContractAction(1), new NextContractAction(-1), new UnderlyingAction() };

  public static final String[] SELECTOR_IDS = { feature.selector.SelectorIds.NEXT_CONTRACT, feature.selector.SelectorIds.PREVIOUS_CONTRACT,
      feature.selector.SelectorIds.UNDERLYING };
}

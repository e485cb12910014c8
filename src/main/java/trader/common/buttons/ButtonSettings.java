package trader.common.buttons;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;

/**
 * The trade buttons of a window: the actions they run, in order, and the size of their orders.
 */
public class ButtonSettings
{
  private final List<Action> m_actions = new ArrayList<Action>();
  private int m_quantity = 100;

  public void addAction(Action action) { m_actions.add(action); }

  public List<Action> getActions() { return m_actions; }

  /** The quantity of the orders the buttons send. */
  public int getQuantity() { return m_quantity; }

  public void setQuantity(int quantity) { m_quantity = quantity; }
}

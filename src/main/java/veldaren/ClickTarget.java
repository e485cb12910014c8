package veldaren;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * A button that runs an action: the leading part of a split tool button, or a plain tool button.
 */
@SuppressWarnings("serial")
public class ClickTarget extends JButton
{
  public ClickTarget(Action action)
  {
    super(action);
  }

  /** Lets go of the action, which stops following it. */
  public void destroy()
  {
    setAction(null);
  }
}

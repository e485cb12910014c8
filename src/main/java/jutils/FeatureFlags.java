package jutils;

import javax.swing.Action;
import javax.swing.JRadioButtonMenuItem;

/**
 * A menu item that shows whether its action's choice is the one in force (the action's
 * SELECTED_KEY).
 */
public class FeatureFlags extends JRadioButtonMenuItem
{
  public FeatureFlags(Action action)
  {
    super(action);
  }
}

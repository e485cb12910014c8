package trader.common;

/**
 * Where an action acts: in its page, in its window, or in a dialog.
 */
public enum ActionScope
{
  PAGE, WINDOW, DIALOG
}

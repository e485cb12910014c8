package jcolumn;

/**
 * An editor shown in place of a value: whether it only displays, and whether it shows even when it
 * is not being edited.
 */
public interface InstallListenersTask
{
  boolean isDisplayOnly();

  boolean isAlwaysVisible();
}

package jclient;

/**
 * What a table page's toolbar and popup ask of the page's controller: its actions.
 */
public interface TabController
{
  default TabActions getActions() { return TabActions.INSTANCE; }
}

package trader.action;

/**
 * The menu of the actions a tab's content offers.
 */
public interface ActionMenu
{
}

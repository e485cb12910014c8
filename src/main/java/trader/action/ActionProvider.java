package trader.action;

/**
 * Supplies the actions of the pages that a window holds; the window keeps it.
 */
public interface ActionProvider
{
}

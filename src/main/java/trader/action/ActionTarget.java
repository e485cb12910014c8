package trader.action;

/**
 * What the actions of a window act on; it is asked before its window closes and may refuse.
 */
public interface ActionTarget
{
  void beforeClose() throws ActionException;
}

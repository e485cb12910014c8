package trader.tab;

import java.util.List;

import trader.action.ActionHandler;

/**
 * What a tab shows: it belongs to its tab, has selected items and runs actions.
 */
public interface TabContent
{
  Tabable getOwner();

  /** The selected items; null when the content keeps no selection of its own. */
  List getSelectedItems();

  ActionHandler getActionHandler();
}

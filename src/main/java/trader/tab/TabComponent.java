package trader.tab;

import java.util.List;

import trader.action.ActionPolicy;
import trader.action.ActionTarget;

/**
 * The component a tab shows: what the window's actions act on, how, its tab, and the components
 * it holds (null when none).
 */
public interface TabComponent
{
  ActionTarget getActionTarget();

  ActionPolicy getActionPolicy();

  Tabable getTabable();

  List getChildComponents();
}

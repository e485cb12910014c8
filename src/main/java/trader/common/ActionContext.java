package trader.common;

import javax.swing.Icon;

/**
 * The look of a button that an action drives: its icon and the icon shown under the mouse.
 */
public interface ActionContext
{
  Icon getIcon();

  /** The icon under the mouse; null keeps the normal icon. */
  Icon getRolloverIcon();
}

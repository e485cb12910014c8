package trader.common;

import javax.swing.Icon;

/**
 * What a tab shows of its kind in the tab strip: its icon.
 */
public interface SecurityInfo
{
  Icon getIcon();
}

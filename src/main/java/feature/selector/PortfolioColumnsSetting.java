/*
 * Settings item that reports visible columns when any layout's column list holds column 22, 450 or
 * 503.
 */
package feature.selector;

import java.util.Iterator;

import jcolumn.Layout;
import jcolumn.TickerColumns;

import belvalio.SettingsVersion;

class PortfolioColumnsSetting extends SettingsItem
{

    PortfolioColumnsSetting(String s, SettingsVersion settingsversion, boolean flag)
    {
        super(s, settingsversion, flag);
    }

    @Override
    public boolean hasVisibleColumns()
    {
        // Stops at the first layout holding any of the three ids. With no layouts, the result is
        // false.
        for (Iterator iterator = SettingsItem.client().getLayoutManager().getLayouts().iterator(); iterator.hasNext();)
        {
            TickerColumns tickercolumns = ((Layout) iterator.next()).getColumnList();
            if (tickercolumns.contains(22) || tickercolumns.contains(450) || tickercolumns.contains(503))
            {
                return true;
            }
        }

        return false;
    }
}

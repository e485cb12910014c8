package trader.option.data;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;

import jxmlable.DontObfuscate;

import trader.common.tag.HeaderTags;
import trader.common.tag.Tag;

import veldaren.ActionMenu;
import veldaren.ActivityOptions;

/**
 * Settings of the option trader: which bars show, the view mode (0 full, 1 compact) and the mode
 * last applied to the views, the activity pane, the order buttons and quantity. Changes made through the
 * view menu reach the observers of the change notifier. Saved with the trader settings.
 */
public class OptionTraderConfig implements DontObfuscate
{
    public static final int MODE_FULL = 0;
    public static final int MODE_COMPACT = 1;

    private boolean m_menuBarVisible = true;
    private boolean m_toolBarVisible = true;
    private int m_mode = MODE_FULL;
    private ActivityOptions m_activitySettings = new ActivityOptions();
    private String[] m_buttonSettings = { "BUY", "SELL", "SPREAD", "CLOSE", "HEDGE" };
    private int m_quantity = 1;
    private transient int appliedMode = MODE_FULL;
    private final transient ChangeNotifier changeNotifier = new ChangeNotifier();

    public boolean isMenuBarVisible()
    {
        return m_menuBarVisible;
    }

    public boolean isToolBarVisible()
    {
        return m_toolBarVisible;
    }

    public int getMode()
    {
        return m_mode;
    }

    public int getAppliedMode()
    {
        return appliedMode;
    }

    public void setAppliedMode(int mode)
    {
        appliedMode = mode;
    }

    public ActivityOptions getActivitySettings()
    {
        return m_activitySettings;
    }

    /**
     * The keys of the order buttons shown, in order.
     */
    public String[] getButtonSettings()
    {
        return m_buttonSettings.clone();
    }

    /**
     * The quantity of each order that the trade actions send.
     */
    public int getQuantity()
    {
        return m_quantity;
    }

    public ChangeNotifier getChangeNotifier()
    {
        return changeNotifier;
    }

    /**
     * Adds the check items for the menu bar, the toolbar and the compact mode.
     */
    public void fillMenu(ActionMenu menu)
    {
        menu.add(item(HeaderTags.MENU_BAR, m_menuBarVisible, 0));
        menu.add(item(HeaderTags.TOOLBAR, m_toolBarVisible, 1));
        menu.add(item(HeaderTags.COMPACT_MODE, m_mode == MODE_COMPACT, 2));
        menu.complete();
    }

    private JCheckBoxMenuItem item(Tag tag, boolean selected, final int setting)
    {
        final JCheckBoxMenuItem item = new JCheckBoxMenuItem(tag.getText(), selected);
        item.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                boolean on = item.isSelected();
                if (setting == 0)
                    m_menuBarVisible = on;
                else if (setting == 1)
                    m_toolBarVisible = on;
                else
                    m_mode = on ? MODE_COMPACT : MODE_FULL;
                changeNotifier.fireChanged();
            }
        });
        return item;
    }


    // whether the user moved or resized the option table's columns
    private boolean m_customized;

    public boolean isCustomized()
    {
        return m_customized;
    }

    public void setCustomized(boolean customized)
    {
        m_customized = customized;
    }
}

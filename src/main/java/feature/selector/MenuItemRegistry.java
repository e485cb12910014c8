/*
 * Ties menu items to selector routes for one SelectorMenu. Each registered item gets an action
 * that selects its route, and menus get a refresh listener. Items are built through a
 * MenuItemFactory from a tag key.
 */
package feature.selector;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import feature.selector.menu.MenuItemFactory;
import feature.selector.menu.MenuLabel;

import trader.common.tag.Tag;

class MenuItemRegistry
{

    /**
     * Holds one item per route. Registering a route again replaces the map entry, but the older
     * item keeps its listener.
     */
    Map menuItems;
    final SelectorMenu owner;

    private MenuItemRegistry(SelectorMenu selectorMenu)
    {
        owner = selectorMenu;
        menuItems = new HashMap();
    }

    void attachListener(JMenu jmenu)
    {
        // A new listener is added on every call, so attaching the same menu twice refreshes it
        // twice.
        jmenu.addMenuListener(new MenuRefreshListener(this));
    }

    void register(JMenuItem jmenuitem, SelectorRoute knownpath)
    {
        menuItems.put(knownpath, jmenuitem);
        jmenuitem.addActionListener(new SelectFeatureAction(this, knownpath));
    }

    void addMenuItem(JMenu jmenu, Tag tag, SelectorRoute knownpath)
    {
        JMenuItem jmenuitem = (new MenuItemFactory(SelectorMenu.contextOf(owner), jmenu, 
                MenuLabel.of(tag.getKey()))).createItem();
        // The factory may return null. Then nothing is registered and the route gets no item.
        if (jmenuitem != null)
        {
            register(jmenuitem, knownpath);
        }
    }

    /**
     * Package-visible route to the private constructor.
     */
    MenuItemRegistry(SelectorMenu selectorMenu, MarkerTag markertag)
    {
        this(selectorMenu);
    }
}

/*
 * Destroyable that removes one menu element from its SelectorMenu when destroyed.
 */
package feature.selector;

import javax.swing.MenuElement;

import twslaunch.trader.common.Destroyable;

class MenuDisposable
    implements Destroyable
{
	final SelectorMenu owner;
	private final MenuElement element;

    private MenuDisposable(SelectorMenu selectorMenu, MenuElement menuelement)
    {
        super();
        owner = selectorMenu;
        element = menuelement;
    }

    public void destroy()
    {
        // Removal goes through the menu's static helper, not the element itself.
        SelectorMenu.removeElement(owner, element);
    }

    /**
     * Package-visible route to the private constructor.
     */
    MenuDisposable(SelectorMenu selectorMenu, MenuElement menuelement, MarkerTag markertag)
    {
        this(selectorMenu, menuelement);
    }
}

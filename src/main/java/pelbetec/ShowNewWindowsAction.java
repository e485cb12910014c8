/*
 * Hotkey action in financial-data mode that runs a new NewWindowsHandler, bound to this action,
 * through createMarginHandler for the source component. Each action instance keeps one popup menu,
 * read and written through the static package-level accessors, so other classes in the package can
 * store and fetch it.
 */
package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.ClientConfig;

import trader.common.tag.HeaderTags;

/**
 * Show new windows hotkey action<br><br>
 */
public class ShowNewWindowsAction extends HotkeyAction {
    /**
     * Stays null until setPopupMenu stores a menu.
     */
    private ActionMenu m_popupMenu;

    @Override
    public String getTitle() {
		return HeaderTags.newWindows.getLabel();
	}

    public ShowNewWindowsAction() {
		super(HeaderTags.newWindows, HeaderTags.newWindows, ApplicationMode.FINANCIAL_DATA);
	}

	/**
	 * @see pelbetec.HotkeyAction#performAction(jclient.ClientConfig, java.awt.Component)
	 */
    @Override
	public void performAction(ClientConfig engine, Component source) throws HotkeyException {
    	createMarginHandler(source, new NewWindowsHandler(this) );
	}

    static ActionMenu getPopupMenu(ShowNewWindowsAction action) {
        return action.m_popupMenu;
    }

    /**
     * Returns the menu just stored, so a caller can assign and use it in one expression.
     */
    static ActionMenu setPopupMenu(ShowNewWindowsAction action, ActionMenu m_popupMenu) {
        action.m_popupMenu = m_popupMenu;
        return m_popupMenu;
    }
}

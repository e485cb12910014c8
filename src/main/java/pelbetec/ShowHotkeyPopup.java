/*
 * Hotkey action that opens the hotkey popup of the component that fired it. performAction finds
 * that component's hotkey handler and asks it to show the popup for the source. With no handler,
 * it only logs an error. The action is always enabled and visible.
 */
package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.ClientConfig;

import trader.common.action.ActionDescriptor;
import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.Tag;
import pelbetec.selection.RatiosListener;
import pelbetec.selection.SelectionAware;
import jutils.StringUtils;

/**
 * Show hotkey popup for the source component
 */
public class ShowHotkeyPopup extends HotkeyAction implements SelectionAware {
	private static final long serialVersionUID = 1L;

	/**
	 * The tag is built here from a plain key rather than taken from the header tags, and it also
	 * names the action descriptor below.
	 */
	public static final Tag popupKey = new Tag("Show_Hotkey_Popup");
	public static final ActionDescriptor popupAction = new ActionDescriptor(ShowHotkeyPopup.class, popupKey);

	public ShowHotkeyPopup() {
		super(popupKey, true, ApplicationMode.FINANCIAL_DATA);
	}
	
    /**
	 * @see pelbetec.HotkeyAction#performAction(jclient.ClientConfig, java.awt.Component)
	 */
    @Override
	public void performAction(ClientConfig engine, Component source) {
		HotkeyHandler bh = getHotkeyHandler(source);
		if(bh != null) {
			// The popup is requested for the same component that fired the hotkey.
			bh.showPopup(source);
		} else {
			StringUtils.logError("Hotkey handler is null for  " + source + " source");
		}
	}

    @Override
	public boolean isEnabled(RatiosListener context) {
		// No selection or context check is made, so the popup is offered everywhere.
		return true;
	}

    @Override
	public boolean isVisible(RatiosListener context) {
		return true;
	}
}

package feature.calendars;

import javax.swing.JFrame;

import jclient.TabData;

import jcolumn.Columns;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.QuoteUpdateTask;

import trader.common.hotkey.HotkeyContext;
import trader.order.WindowKind;

/**
 * Hotkey context for a street calendar; copy and paste are always refused, and selection and menu
 * context are UNKNOWN.
 */
public class StreetCalendarHotkeys extends HotkeyContext {
	private final StreetCalendarController content;

	public StreetCalendarController getContent() {
		return content;
	}

	@Override
	public Context getSelectionContext() {
		return Context.UNKNOWN;
	}
	@Override
	public Context getMenuContext() {
		return Context.UNKNOWN;
	}
	public StreetCalendarHotkeys(StreetCalendarController content) {
		super(WindowKind.STREET_CALENDAR);
		this.content = content;
	}
	@Override
	public JFrame getFrame() {
		// Looked up on every call, so it follows the controller when its tab moves to another
		// window.
		return content.findTabWindow();
	}
	@Override
	public void onHide() {
	}

	@Override
	public HotkeyMgr getHotkeyMgr() {
		return content.getHotkeyMgr();
	}

	@Override
	public Columns getColumns() {
		return content.getConfig().getColumns();
	}
	@Override
	public boolean canCopy(QuoteUpdateTask[] tasks) {
		return false;
	}
	@Override
	public boolean canPaste(QuoteUpdateTask[] tasks) {
		return false;
	}

	@Override
	public TabData getModel() {
		return content.getPanel().getTabData();
	}
}

/*
 * Adapts a street calendar controller to the hotkey framework: the frame, key handler, hotkey
 * manager, columns and model are each answered by delegating to the controller. Selection, copy
 * and paste are refused, each returning false, and both source and target contexts are UNKNOWN.
 */
package feature.calendars;

import javax.swing.JFrame;

import jclient.KeyHandler;
import jclient.TabData;

import jcolumn.Columns;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.QuoteUpdateTask;
import pelbetec.selection.SelectionItem;

import trader.common.hotkey.HotkeyContext;
import trader.order.WindowKind;
import trader.tab.TabWindow;

public class StreetCalendarHotkeys extends HotkeyContext {
	private final StreetCalendarController content;

	public StreetCalendarController getContent() {
		return content;
	}

	@Override
	public Context getSourceContext() {
		return Context.UNKNOWN;
	}
	@Override
	public Context getTargetContext() {
		return Context.UNKNOWN;
	}
	public StreetCalendarHotkeys(StreetCalendarController content) {
		// Registers under the STREET_CALENDAR window kind; the controller is kept for all later
		// delegation.
		super(WindowKind.STREET_CALENDAR);
		this.content = content;
	}
	@Override
	public JFrame getFrame() {
		return content.findTabWindow();
	}
	@Override
	public void onHide() {
	}

	/** The calendar's view refreshes itself from its model. */
	@Override
	public void refresh() {
	}

	/** A calendar has no selection. */
	@Override
	public boolean select(SelectionItem[] items) {
		return false;
	}

	@Override
	public boolean deselect(SelectionItem[] items) {
		return false;
	}

	@Override
	public KeyHandler getKeyHandler() {
		// When the controller has no tab window, null is returned rather than dereferencing it.
		TabWindow window = content.findTabWindow();
		return window == null ? null : window.getKeyHandler();
	}

	@Override
	public HotkeyMgr getHotkeyMgr() {
		return content.getHotkeyMgr();
	}

	@Override
	public Columns getColumns() {
		// Columns are read from the controller's configuration on each call, not cached here.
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

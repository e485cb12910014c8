/*
 * Opens street calendar windows: default content is turned into a calendar controller, which is
 * either opened as a new tab through the window manager with a ready listener, or placed into an
 * existing tab window whose settings then hide menu and toolbar.
 */
package feature.calendars;

import jclient.ClientWindow;
import jclient.LayoutDefaults;

import trader.common.DataSource;
import trader.common.FactoryId;
import trader.common.WindowSettings;
import trader.common.factory.AbstractWindowFactory;
import trader.tab.PlacementStrategy;
import trader.tab.TabWindow;

public class StreetCalendarWindowFactory extends AbstractWindowFactory {
	private static final String WINDOW_TITLE = "Street Calendar Window";
	private static final int CALENDAR_TYPE = 15;

	public StreetCalendarWindowFactory() {
		super(new FactoryId(CALENDAR_TYPE));
	}

	/**
	 * Open a new window for the given specification 
	 */
	public void openWindow(StreetCalendarDefaultContent defaultContent) {
		StreetCalendarContent content;
		StreetCalendarController panel;
		TabWindow tab;

		content = StreetCalendarContent.fromDefault(defaultContent);
		panel = new StreetCalendarController(content);
		// openTab may return null; only a returned window is sized and shown.
		tab = getClient().getWindowManager().openTab(panel.getPanel(), new TabableReadyListener(this, panel), null);
		if (tab != null) activate(tab);
	}
	public void initTab(TabWindow tab, StreetCalendarContent content) {
		StreetCalendarController panel;

		panel = new StreetCalendarController(content);
		tab.addTab(panel.getPanel(), PlacementStrategy.ACTIVE_FIRST);
		// Tab data comes from the controller's panel and is set before layout; the selector header
		// is attached afterwards and the window settings are applied last.
		tab.setTabData(panel.getPanel().getTabData());
		tab.layoutTabs();
		panel.getPanel().attachSelector(tab);
		configureTab(tab);
	}
	private void configureTab(TabWindow tab) {
		WindowSettings settings;

		settings = tab.getSettings();
		settings.hideMenuBar();
		settings.hideToolBar();
		settings.setDataSource(DataSource.DEFAULT);
		settings.apply();
		tab.setSubtitle("");
	}

	/** Shows the window in front, at the default size while it has none. */
	private void activate(TabWindow window) {
		// A window with either dimension zero has no size yet and gets the default one.
		if (window.getWidth() == 0 || window.getHeight() == 0)
			window.setSize(LayoutDefaults.defaultWindowSize);
		window.setVisible(true);
		window.toFront();
	}

	public String getName() {
		return WINDOW_TITLE;
	}

	public void restore() {
	}
}

/*
 * Tab selection callback that tells the controller's tab it is ready once that tab is selected.
 * Error and tab name notices are ignored.
 */
package feature.calendars;

import trader.tab.TabSelectionHandler;
import trader.tab.Tabable;

class TabableReadyListener implements TabSelectionHandler {
    final StreetCalendarController controller;
    final StreetCalendarWindowFactory tabManager;

    TabableReadyListener(StreetCalendarWindowFactory tabManager, StreetCalendarController controller) {
        this.tabManager = tabManager;
        this.controller = controller;
    }

    public void tabSelected(Tabable tabable) {
        controller.getPanel().onTabableReady();
    }

    public void onError(String message) {
    }

    public void tabNameChanged(String tabName) {
    }
}

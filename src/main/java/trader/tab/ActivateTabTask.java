/*
 * Runnable that inserts the tab into the container with the FIRST placement strategy and then
 * tells the selection handler that the tab was selected.
 */
package trader.tab;

import jclient.TabContainer;

/**
 *  Adds a tab to a container and selects it.
 */
class ActivateTabTask implements Runnable {

    final TabContainer container;
    final Tabable tab;
    final TabSelectionHandler handler;
    final TabWindowManager manager;

    ActivateTabTask(TabWindowManager manager, TabContainer container, Tabable tab, TabSelectionHandler handler) {
        this.manager = manager;
        this.container = container;
        this.tab = tab;
        this.handler = handler;
    }

    public void run() {
        // Insertion comes first, so the handler is told about a tab that already sits in the
        // container.
        container.addTab( tab, PlacementStrategy.FIRST );
        handler.tabSelected(tab);
    }

}

package trader.tab;

import feature.fx.gui.FxTraderPage;

import jclient.ClientConfig;
import jclient.OrderEntry;
import jclient.OrderListener;

/**
 * Shows the FX trader's pages anew when an order changes; their colour follows open orders.
 */
class FxOrderListener implements OrderListener {

    static final FxOrderListener INSTANCE = new FxOrderListener();

    public void orderChanged(OrderEntry order) {
        TabWindowManager manager = ClientConfig.getInstance().getTabManager();
        for (Tabable tab : manager.findFramesOfClass(FxTraderPage.class)) {
            TabWindow frame = manager.getFrameForTab(tab);
            if (frame != null) {
                frame.updateTab(tab);
            }
        }
    }
}

package trader.option;

import jclient.ClientConfig;

import trader.common.Slot;
import trader.tab.TabWindow;

/**
 * The one frame of the option trader's tabs.
 */
public class OptionTraderFrame extends TabWindow {

    public OptionTraderFrame(ClientConfig client, Slot slot) {
        super(client, slot);
    }

    @Override
    public String getWindowName() {
        return "OptionTrader";
    }
}

package trader.option;

import jclient.ClientConfig;
import jclient.LayoutDefaults;

import trader.common.Slot;
import trader.tab.TabWindow;

/**
 * The one frame of the option trader's tabs.
 */
public class OptionTraderFrame extends TabWindow {

    /** The frame starts at the default size, which saved bounds replace when it is restored. */
    public OptionTraderFrame(ClientConfig client, Slot slot) {
        super(client, slot);
        setSize(LayoutDefaults.defaultWindowSize);
    }

    @Override
    public String getWindowName() {
        return "OptionTrader";
    }
}

package cybezo.settings;

import belvalio.chart.ChartWindowSetting;

import com.ib.chart.ChartWindow;

import jclient.ClientConfig;
import jclient.ClientContext;

import jutils.StringUtils;

import trader.common.WindowSlot;
import trader.common.factory.SimpleContentWindowFactory;

/**
 * Makes chart windows in the free slots of the program's chart window factory.
 */
public class ChartWindowFactory {
	private static SimpleContentWindowFactory factory;

	/** The factory of the chart windows and their slots. */
	public static synchronized SimpleContentWindowFactory getFactory(ClientConfig config) {
		if (factory == null || factory.getClient() != config) {
			final SimpleContentWindowFactory made = new SimpleContentWindowFactory(config);
			// the open chart windows put their settings into their configurations before these are saved
			config.getPropertySupport().addListener(e -> {
				if (ClientConfig.SAVING_SETTINGS.equals(e.getPropertyName()))
					made.activate();
			});
			factory = made;
		}
		return factory;
	}

	/** A new (not yet shown) chart window of the setting; null when every slot holds a window. */
	public static ChartWindow create(ChartWindowSetting setting) {
		WindowSlot slot = getFactory(ClientConfig.getInstance()).getSlots().nextFreeSlot();
		if (slot == null) {
			StringUtils.warn("no free chart window slot");
			return null;
		}
		return ChartWindow.createWindow(setting, ClientContext.getInstance(), slot);
	}
}

package jclient;

import belvalio.ChartWindowContent;
import belvalio.chart.ChartWindowSetting;

import com.ib.chart.ChartWindow;

import jutils.StringUtils;

import trader.common.WindowSlot;

/**
 * Restores a saved chart window into its slot: the window is made from the saved setting (a compact
 * content as a thumbnail without menu and toolbar) and shows once its charts are loaded and the program has
 * started.
 */
public class ChartRestorer {
	public static final ChartRestorer INSTANCE = new ChartRestorer();

	private ChartRestorer() {
	}

	/** The restored window; null when the content holds no setting. */
	public ChartWindow restore(ClientConfig client, WindowSlot slot, ChartWindowContent content) {
		ChartWindowSetting setting = content.getSettings();
		if (setting == null) {
			StringUtils.warn("chart content without setting in slot " + slot);
			return null;
		}
		if (content.isCompact())
			setting.setThumbnail(true);
		setting.initialize();
		ChartWindow window = ChartWindow.createWindow(setting, client, slot);
		window.scheduleRestore(window.getRestoreCallback());
		return window;
	}
}

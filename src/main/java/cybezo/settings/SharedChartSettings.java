package cybezo.settings;

import java.util.HashSet;
import java.util.Set;

import jxmlable.DontObfuscate;

import trader.common.tag.Tag;

/**
 * The settings that all charts share: font sizes, colours and the switches of the chart parts. The
 * settings changed by the last apply of the Charts configuration are marked until the next one.
 */
public class SharedChartSettings implements DontObfuscate {
	private int m_axisLabelFontSize = 10;
	private int m_quoteZoneFontSize = 11;
	private boolean m_saveAlertsEnabled;
	private boolean m_headerEnabled = true;
	private boolean m_chartTraderEnabled;
	private boolean m_contractEntryEnabled = true;
	private final ChartColorScheme m_colorScheme = new ChartColorScheme();
	private transient Set<String> m_changed = new HashSet<String>();

	public int getAxisLabelFontSize() { return m_axisLabelFontSize; }
	public void setAxisLabelFontSize(int size) { m_axisLabelFontSize = size; }
	public int getQuoteZoneFontSize() { return m_quoteZoneFontSize; }
	public void setQuoteZoneFontSize(int size) { m_quoteZoneFontSize = size; }
	public boolean isSaveAlertsEnabled() { return m_saveAlertsEnabled; }
	public boolean isHeaderEnabled() { return m_headerEnabled; }
	public boolean isChartTraderEnabled() { return m_chartTraderEnabled; }
	public boolean isContractEntryEnabled() { return m_contractEntryEnabled; }
	public ChartColorScheme getColorScheme() { return m_colorScheme; }

	/** Whether the setting named by the tag changed at the last apply. */
	public synchronized boolean isChanged(Tag tag) {
		return changed().contains(tag.getKey());
	}

	public synchronized void markChanged(Tag tag) {
		changed().add(tag.getKey());
	}

	private Set<String> changed() {
		if (m_changed == null)
			m_changed = new HashSet<String>();
		return m_changed;
	}
}

package com.ib.chart.settings.gui;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import belvalio.chart.GraphKey;
import belvalio.chart.TwsGraphSettings;

import com.ib.chart.gui.SubChartContentPanel;

import ji18n.Language;

import jclient.ClientContext;
import jclient.Record;

import solleza.indicator.IndicatorDescriptor;
import solleza.indicator.Indicator;
import solleza.settings.SettingValue;

import trader.configuration.data.ArQuoteElements;
import trader.configuration.data.QuoteElement;

/**
 * The indicators pane of the chart settings: a check box per indicator of the program; the checked ones
 * are on the chart after the pane is applied.
 */
public class IndicatorPane implements SettingsPane {
	/** The contracts of the chart as the pane's quote elements. */
	public class Context {
		public ContractEditor getContractEditor() {
			return new ContractEditor();
		}
	}

	/** The editor of the chart's contracts. */
	public class ContractEditor {
		public ArQuoteElements getElements() {
			ArQuoteElements elements = new ArQuoteElements();
			for (Object q : chart.getSettings().getQuotes())
				elements.add(new QuoteElement((Record) q));
			return elements;
		}
	}

	private final ChartSettingsWindow dialog;
	private final SubChartContentPanel chart;
	private final JPanel panel = new JPanel(new GridLayout(0, 1));
	private final List<JCheckBox> boxes = new ArrayList<JCheckBox>();
	private final List<IndicatorDescriptor> descriptors;
	private boolean enabled = true;
	private Record record;

	public IndicatorPane(ChartSettingsWindow dialog, SubChartContentPanel chart, boolean compact) {
		this.dialog = dialog;
		this.chart = chart;
		this.descriptors = ClientContext.getInstance().getIndicatorDescriptor().getDescriptors();
		panel.add(new JLabel(Language.get("Indicators")));
		for (IndicatorDescriptor d : descriptors) {
			JCheckBox box = new JCheckBox(d.getName());
			boxes.add(box);
			panel.add(box);
		}
	}

	/** Checks the indicators the chart shows. */
	public void refresh() {
		for (int i = 0; i < descriptors.size(); i++)
			boxes.get(i).setSelected(isOnChart(descriptors.get(i).getName()));
	}

	private boolean isOnChart(String name) {
		for (Indicator ind : chart.getDataModel().getIndicators())
			if (ind.getName().equals(name) && !chart.getSettings().isIndicatorHidden(name))
				return true;
		return false;
	}

	/** The pane works on the record's graph. */
	public void selectRecord(Record record) {
		this.record = record;
	}

	public void selectKey(GraphKey key) {
		TwsGraphSettings g = chart.getSettings().getGraph(key);
		if (g != null)
			record = g.getContract(ClientContext.getInstance());
	}

	public void updateRecord(Record record) {
		selectRecord(record);
		refresh();
	}

	/** Indicators go on the chart's own contracts. */
	public boolean accepts(Record record, SettingValue value) {
		return chart.getSettings().getQuotes().contains(record);
	}

	public Record getRecord() {
		return record;
	}

	public JComponent getComponent() { return panel; }
	public String getTitle() { return Language.get("Indicators"); }
	public boolean isPaneEnabled() { return enabled; }
	public void setEnabledState(boolean on) { enabled = on; }
	public boolean needsRestart() { return false; }
	public void onClosed() { }
	public void cancel() { refresh(); }
	public void validateInput() { }

	/** Attaches the checked indicators that are not on the chart and hides the unchecked ones. */
	public void apply() {
		for (int i = 0; i < descriptors.size(); i++) {
			String name = descriptors.get(i).getName();
			boolean wanted = boxes.get(i).isSelected();
			boolean attached = false;
			for (Indicator ind : chart.getDataModel().getIndicators())
				attached |= ind.getName().equals(name);
			chart.getSettings().setIndicatorHidden(name, !wanted);
			if (wanted && !attached)
				chart.addIndicator(descriptors.get(i).createIndicator());
		}
		chart.getDataModel().refreshIndicators();
	}

	static Context getContextOf(IndicatorPane pane) {
		return pane.new Context();
	}

	/** Whether the chart has an active graph of the contract key ("conid@exchange"). */
	static boolean isActive(IndicatorPane pane, String key) {
		for (TwsGraphSettings g : pane.chart.getSettings().getGraphSettingsMap().values())
			if (g.isActive() && key.startsWith(g.getConid() + "@"))
				return true;
		return false;
	}
}

/*
 * Lists the names of the chart's indicators and removes the selected one through a Remove button.
 * The list is rebuilt from the chart's data model by refresh, which runs at construction, after
 * each removal and on apply. A removal acts on the chart at once, so cancel has nothing to undo
 * and apply only reloads the names.
 */
package com.ib.chart.settings.gui;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import belvalio.chart.GraphKey;
import belvalio.chart.TwsGraphSettings;

import com.ib.chart.gui.SubChartContentPanel;

import ji18n.Language;

import solleza.indicator.Indicator;
import solleza.indicator.Study;

/**
 * The studies pane of the chart settings: the studies on the chart (its indicators), listed; the selected
 * one can be removed from the chart.
 */
public class StudyPane implements SettingsPane {
	private final ChartSettingsWindow dialog;
	private final SubChartContentPanel chart;
	private final DefaultListModel<String> model = new DefaultListModel<String>();
	private final JList<String> list = new JList<String>(model);
	private final JPanel panel = new JPanel(new BorderLayout());
	private boolean enabled = true;

	public StudyPane(ChartSettingsWindow dialog, SubChartContentPanel chart) {
		this.dialog = dialog;
		this.chart = chart;
		panel.add(new JScrollPane(list), BorderLayout.CENTER);
		panel.add(new ActionPanel("Remove", this::removeSelected), BorderLayout.SOUTH);
		refresh();
	}

	public void refresh() {
		model.clear();
		for (Indicator ind : chart.getDataModel().getIndicators())
			model.addElement(ind.getName());
	}

	public void selectStudy(Study study) {
		// Passing true scrolls the list to the study. A name that is not listed clears the
		// selection.
		list.setSelectedValue(study.getName(), true);
	}

	/** Selects the first study when the graph is the chart's. */
	public void selectKey(GraphKey key) {
		TwsGraphSettings g = chart.getSettings().getGraph(key);
		// Nothing is selected when the key has no graph in the settings or when no study is
		// listed.
		if (g != null && !model.isEmpty())
			list.setSelectedIndex(0);
	}

	private void removeSelected() {
		// With nothing selected, the name is null and no indicator's name equals it, so nothing is
		// removed.
		String name = list.getSelectedValue();
		for (Indicator ind : chart.getDataModel().getIndicators())
			if (ind.getName().equals(name))
				chart.getDataModel().removeIndicator(ind);
		refresh();
	}

	public JComponent getComponent() { return panel; }
	public String getTitle() { return Language.get("Studies"); }
	public boolean isPaneEnabled() { return enabled; }
	/**
	 * Disabling also greys out the list, so nothing can be selected for removal.
	 */
	public void setEnabledState(boolean on) { enabled = on; list.setEnabled(on); }
	public boolean needsRestart() { return false; }
	public void onClosed() { }
	public void cancel() { }
	public void validateInput() { }
	public void apply() { refresh(); }
}

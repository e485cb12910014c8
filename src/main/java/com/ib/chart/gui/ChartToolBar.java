package com.ib.chart.gui;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import cybezo.settings.ActionRegistry;
import cybezo.settings.ChartAction;

import jtoolbar.ToolbarEntry;

import com.ib.chart.ChartWindow;
import com.ib.chart.action.ChartActions;

/**
 * The toolbar of a chart window: the buttons of the chart actions the Charts configuration chose (the
 * default set when none), each carrying its action out on the window, and the contract editor of the
 * active subchart.
 */
public class ChartToolBar extends JPanel {
	private final ChartWindow window;
	private final JToolBar bar = new JToolBar();
	private final List<ToolbarEntry> entries = new ArrayList<ToolbarEntry>();
	private final List<ChartAction> actions = new ArrayList<ChartAction>();
	private JComponent target;
	private boolean chartLoaded;

	public ChartToolBar(ChartWindow window) {
		super(new BorderLayout());
		this.window = window;
		bar.setFloatable(false);
		add(bar, BorderLayout.CENTER);
	}

	/** Builds the buttons anew from the Charts configuration. */
	public void refresh() {
		destroyEntries();
		List chosen = window.getChartConfig().getToolbarButtons();
		if (chosen.isEmpty())
			chosen = ChartAction.defaultToolbar();
		ActionRegistry registry = window.getActions().getRegistry();
		for (Object o : chosen) {
			ChartAction action = (ChartAction) o;
			if (!isOffered(action))
				continue;
			ToolbarEntry entry = action.createToolbarButton(registry);
			if (entry == null || entry.getComponent() == null)
				continue;
			entries.add(entry);
			actions.add(action);
			bar.add(entry.getComponent());
		}
		update();
		revalidate();
		repaint();
	}

	// dropdowns only when the program's policy takes them; trading actions only with trading permission
	private boolean isOffered(ChartAction action) {
		if (action.isDropdown() && !ChartActions.isActionEnabled(action.getNumber()))
			return false;
		return action.requiredMode() != jclient.ApplicationMode.TRADING || window.getControl().getPermissions().allowsTradingAction();
	}

	/** Enables the buttons: those that need a chart only while one is loaded. */
	public void update() {
		for (int i = 0; i < entries.size(); i++) {
			int n = actions.get(i).getNumber();
			boolean needsChart = n == ChartActions.saveChart.getNumber() || n == ChartActions.saveImage.getNumber()
					|| n == ChartActions.printText.getNumber();
			entries.get(i).setEnabled(!needsChart || chartLoaded);
		}
	}

	public void setChartLoaded(boolean loaded) {
		chartLoaded = loaded;
		update();
	}

	/** Shows the component (the active subchart's contract editor) at the toolbar's start. */
	public void setTarget(JComponent component) {
		if (target == component)
			return;
		if (target != null)
			remove(target);
		target = component;
		if (target != null)
			add(target, BorderLayout.WEST);
		revalidate();
		repaint();
	}

	public JComponent getTarget() {
		return target;
	}

	/** The chart actions whose buttons the toolbar shows. */
	public List<ChartAction> getActions() {
		return new ArrayList<ChartAction>(actions);
	}

	public JToolBar getToolBar() {
		return bar;
	}

	private void destroyEntries() {
		for (ToolbarEntry e : entries)
			e.destroy();
		entries.clear();
		actions.clear();
		bar.removeAll();
	}

	public void destroy() {
		destroyEntries();
		setTarget(null);
	}
}

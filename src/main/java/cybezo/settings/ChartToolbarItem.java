package cybezo.settings;

import javax.swing.Action;
import javax.swing.JButton;

import trader.common.IconSet;

/**
 * The toolbar button of a chart action.
 */
public class ChartToolbarItem extends JButton {
	private final ChartAction chartAction;

	public ChartToolbarItem(ChartAction chartAction, Action action) {
		super(action);
		this.chartAction = chartAction;
		if (getIcon() == null) // where the art is missing, IconSet's blank placeholder; the name is the tooltip
			setIcon(new IconSet(chartAction.getKey()));
		setText(null);
		setToolTipText(chartAction.getText());
		setFocusable(false);
	}

	public ChartAction getChartAction() {
		return chartAction;
	}
}

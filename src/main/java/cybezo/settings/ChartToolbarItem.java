package cybezo.settings;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * The toolbar button of a chart action.
 */
public class ChartToolbarItem extends JButton {
	private final ChartAction chartAction;

	public ChartToolbarItem(ChartAction chartAction, Action action) {
		super(action);
		this.chartAction = chartAction;
		if (getIcon() != null)
			setText(null);
		setToolTipText(chartAction.getText());
		setFocusable(false);
	}

	public ChartAction getChartAction() {
		return chartAction;
	}
}

/*
 * Paints a red drag indicator for a JtsSplitPaneUI while its divider is dragged without continuous
 * layout. When layout is continuous, or no drag location is recorded (marked by -1), nothing is
 * drawn.
 */
package veldaren.plaf;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JSplitPane;

class DividerCanvas extends Canvas {
	final JtsSplitPaneUI splitPane;

	DividerCanvas(JtsSplitPaneUI splitPane) {
		super();
		this.splitPane = splitPane;
	}

	/**
	 * Draws the component.
	 *
	 * @param g
	 *            Graphics to draw into
	 */
	@Override
	public void paint(Graphics g) {
		if (splitPane.isContinuousLayout()) {
			return;
		}
		if (splitPane.getLastDragLocation() == -1) {
			return;
		}
		Dimension size = JtsSplitPaneUI.getDivider(splitPane).getSize();
		g.setColor(Color.RED);
		if (JtsSplitPaneUI.getSplitPane(splitPane).getOrientation() == JSplitPane.HORIZONTAL_SPLIT) {
			// Fills from the origin to one pixel short of the divider position on the split axis
			// and one pixel short of the divider size on the other axis; for example, with the
			// divider at x=120 and a height of 300, the fill is 119 wide and 299 high.
			g.fillRect(0, 0, JtsSplitPaneUI.getDividerX(splitPane) - 1, size.height - 1);
		} else {
			g.fillRect(0, 0, size.width - 1, JtsSplitPaneUI.getDividerY(splitPane) - 1);
		}
	}
}

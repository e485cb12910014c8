/*
 * Draws every curve in its CurveSettingsPanel on one white chart, with a shared strike range and a
 * y axis from zero up to the highest volatility. Each paint takes a fresh copy of the points from
 * each model, and the handle methods only schedule a repaint.
 */
package com.ib.nia.omed.view.volcurve;

import com.ib.nia.omed.model.VolModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

import javax.swing.JComponent;

/**
 * The chart of a frame's curves: volatility (y) by strike (x), one line per curve.
 */
class CurvePanel extends JComponent {
	/**
	 * Colours go by list position and repeat after five curves.
	 */
	private static final Color[] COLORS = { Color.BLUE, Color.RED, new Color(0, 128, 0), Color.MAGENTA, Color.ORANGE };
	private final CurveSettingsPanel settings;
	private boolean showPoints = true;

	CurvePanel(CurveSettingsPanel settings) {
		this.settings = settings;
		setPreferredSize(new Dimension(300, 200));
		setOpaque(true);
		setBackground(Color.WHITE);
	}

	boolean isShowPoints() { return showPoints; }

	void setShowPoints(boolean showPoints) { this.showPoints = showPoints; repaint(); }

	@Override
	protected void paintComponent(Graphics g) {
		g.setColor(getBackground());
		g.fillRect(0, 0, getWidth(), getHeight());
		List curves = new ArrayList();
		for (Iterator it = settings.getCurves().iterator(); it.hasNext();)
			curves.add(((VolModel) it.next()).getPoints());
		double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = 0;
		for (Iterator it = curves.iterator(); it.hasNext();) {
			SortedMap p = (SortedMap) it.next();
			if (p.isEmpty()) continue;
			minX = Math.min(minX, ((Double) p.firstKey()).doubleValue());
			maxX = Math.max(maxX, ((Double) p.lastKey()).doubleValue());
			for (Iterator v = p.values().iterator(); v.hasNext();) maxY = Math.max(maxY, ((Double) v.next()).doubleValue());
		}
		// Only the background is drawn when there are no points or no positive volatility.
		if (maxY <= 0) return;
		int w = getWidth() - 20, h = getHeight() - 20;
		// A single distinct strike gives a span of zero, so 1 stops the division by zero and puts
		// those points at the left edge.
		double spanX = maxX > minX ? maxX - minX : 1;
		for (int c = 0; c < curves.size(); c++) {
			g.setColor(COLORS[c % COLORS.length]);
			int px = -1, py = -1;
			for (Iterator it = ((SortedMap) curves.get(c)).entrySet().iterator(); it.hasNext();) {
				Map.Entry e = (Map.Entry) it.next();
				// Example: a width of 320 gives w 300; with strikes 90 to 110, strike 100 lands at
				// 10 + 0.5 × 300 = 160.
				int x = 10 + (int) ((((Double) e.getKey()).doubleValue() - minX) / spanX * w);
				// The y axis is flipped, so a higher volatility sits higher and maxY maps to 10.
				int y = 10 + h - (int) (((Double) e.getValue()).doubleValue() / maxY * h);
				// px starts at -1, so no line joins a curve to the one before it.
				if (px >= 0) g.drawLine(px, py, x, y);
				if (showPoints) g.fillOval(x - 2, y - 2, 5, 5);
				px = x;
				py = y;
			}
		}
	}

	static void handleItemAdded(CurvePanel panel) { panel.repaint(); }

	static void handleItemRemoved(CurvePanel panel) { panel.repaint(); }

	static void handleItemChanged(CurvePanel panel) { panel.repaint(); }
}

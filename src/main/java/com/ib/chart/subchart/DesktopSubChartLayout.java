/*
 * Lays charts out as internal frames on a desktop pane, keeping a one-to-one map from each chart
 * panel to its frame. Charts enter and leave through the SubChartLayout activate and deactivate
 * cycle. The frame listener turns user actions on frames back into host calls or a retile, and the
 * resize listener watches the desktop. retile arranges the frames in a grid chosen from the list's
 * tile style. The map is the only lookup between charts and frames, so addChart and removeChart
 * must stay paired for each chart.
 */
package com.ib.chart.subchart;

import com.ib.chart.gui.ChartContainerPanel;
import com.ib.chart.gui.ChartInternalFrame;

import java.awt.Point;
import java.awt.event.ComponentListener;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.event.InternalFrameListener;

import belvalio.chart.TileStyle;

class DesktopSubChartLayout extends SubChartLayout {
	private final JDesktopPane						desktop			= new JDesktopPane();

	private final ConcurrentMap<ChartContainerPanel, ChartInternalFrame>	frames			= new ConcurrentHashMap<ChartContainerPanel, ChartInternalFrame>();

	private final ComponentListener					resizeListener	= new DesktopResizeListener(this);

	private final InternalFrameListener				frameListener	= new FrameEventHandler(this);

	public DesktopSubChartLayout(WindowStateListener host) {
		super(host, true);

		desktop.addComponentListener(resizeListener);
	}

	public void addChart(ChartContainerPanel chart) {
		ChartInternalFrame frame = new ChartInternalFrame(getHost(), chart);
		// putIfAbsent makes a second add of the same chart throw before the new frame is
		// initialized or shown, and the frame built for the duplicate is dropped.
		ChartInternalFrame putIfAb = frames.putIfAbsent(chart, frame);
		if (putIfAb != null)
			throw new IllegalArgumentException("Already present: " + chart);

		frame.initFrame();

		frame.addInternalFrameListener(frameListener);

		// The local array shadows the map field. New frames cascade 20 pixels right and down from
		// the last frame the desktop returns, so a last frame at (40,40) puts the new one at
		// (60,60); the first frame keeps its default location.
		JInternalFrame[] frames = desktop.getAllFrames();
		if (frames.length > 0) {
			JInternalFrame lastFrame = frames[frames.length - 1];
			Point lastLocation = lastFrame.getLocation();
			frame.setLocation(lastLocation.x + 20, lastLocation.y + 20);
		}

		desktop.add(frame);
		frame.setVisible(true);
		frame.toFront();
	}

	public void selectChart(ChartContainerPanel chart) {
		ChartInternalFrame frame = getFrame(chart);
		frame.selectFrame();
	}

	public void removeChart(ChartContainerPanel chart) {
		ChartInternalFrame frame = frames.remove(chart);
		// Unlike a duplicate add, an unknown chart throws here, so removeChart may only be called
		// for charts that were added.
		if (frame == null) {
			throw new IllegalArgumentException("Unknown subchart: " + chart);
		}
		desktop.remove(frame);
		frame.removeInternalFrameListener(frameListener);
		frame.releaseFrame();
	}

	@Override
	public void onShow() {
		for (ChartInternalFrame frame : frames.values())
			frame.onShow();
	}

	@Override
	public void destroy() {
		desktop.removeComponentListener(resizeListener);
		super.destroy();
	}

	@Override
	public JComponent getComponent() {
		return desktop;
	}

	@Override
	public void onHide() {
		for (ChartInternalFrame frame : frames.values())
			frame.onHide();
	}

	@Override
	public void retile() {
		// CUSTOM leaves frame positions untouched, and fewer than two charts need no tiling.
		TileStyle style = getCharts().getStyle();
		if (style == TileStyle.CUSTOM)
			return;

		int count = getCharts().size();
		if (count < 2)
			return;

		int totalr = desktop.getHeight();
		int totalc = desktop.getWidth();

		// HORIZONTAL puts every chart in one row, VERTICAL puts them in one column, and any other
		// style builds a near-square grid. With 5 charts, sqrt gives 2, and 2*2<5 makes c=3; then
		// r=5/3=1, and 3*1<5 makes r=2, giving 3 columns by 2 rows.
		int r = 1, c = 1;
		if (style == TileStyle.HORIZONTAL) {
			c = count;
		} else if (style == TileStyle.VERTICAL) {
			r = count;
		} else {
			c = (int) Math.sqrt(count);
			if (c * c < count)
				c++;
			r = count / c;
			if (c * r < count)
				r++;
		}

		// Integer division leaves the remainder pixels unused at the right and bottom; a width of
		// 1000 over 3 columns gives 333-pixel cells.
		int sizew = totalc / c;
		int sizeh = totalr / r;

		int num = 0;
		for (ChartContainerPanel chart : getCharts()) {
			ChartInternalFrame frame = getFrame(chart);
			// Iconified frames use no cell, but count still includes them, so some cells can stay
			// empty until a deiconify triggers another retile.
			if (frame.isIcon())
				continue;

			int x, y;
			// Cells fill row by row: with c=3, the fifth placed frame (num 4) lands in row 1,
			// column 1.
			y = num / c;
			x = num % c;
			num++;

			frame.setSize(sizew, sizeh);
			frame.setLocation(new Point(x * sizew, y * sizeh));
		}
	}

	@Override
	public String toString() {
		return "regular";
	}

	private ChartInternalFrame getFrame(ChartContainerPanel chart) {
		ChartInternalFrame frame = frames.get(chart);
		if (frame == null) {
			throw new IllegalArgumentException("Unknown subchart: " + chart);
		}
		return frame;
	}

	/**
	 * Reverse lookup for the frame listener. It throws unless the frame is a ChartInternalFrame
	 * that is still the mapped frame for its chart, so events from removed or foreign frames never
	 * reach the host.
	 */
	ChartContainerPanel getChart(JInternalFrame frame) {
		if (!(frame instanceof ChartInternalFrame)) {
			throw new IllegalArgumentException("Unknown frame: " + frame);
		}

		ChartContainerPanel chart = ((ChartInternalFrame) frame).getChart();

		if (frames.get(chart) != frame) {
			throw new IllegalArgumentException("Unknown frame: " + frame);
		}

		return chart;
	}
}

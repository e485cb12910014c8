package veldaren;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JTextPane;

/**
 * An axis drawn beside a chart: it maps pixel positions to values of its data, scrolls by pixels, and
 * can be dragged. Subclasses draw the labels.
 */
public class AxisComponent extends JComponent {
	private final Object data;
	private int offset;
	private double scale = 1.0;
	private boolean dragEnabled;
	private boolean labelsVisible = true;
	private int dragStart = -1;

	public AxisComponent(Object data) {
		this.data = data;
		MouseAdapter mouse = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				if (dragEnabled) {
					dragStart = e.getX();
					startDrag();
				}
			}

			public void mouseReleased(MouseEvent e) {
				if (dragStart >= 0) {
					dragStart = -1;
					stopDrag();
				}
			}

			public void mouseDragged(MouseEvent e) {
				if (dragStart >= 0)
					handleMouseDrag(e);
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	public Object getData() {
		return data;
	}

	/** The length of the axis in pixels. */
	public int getAxisLength() {
		return getWidth();
	}

	/** The value at the pixel position: the position scrolled and scaled. */
	public int positionToValue(int position) {
		return (int) ((position + offset) * scale);
	}

	/** Scrolls by the amount of pixels where the axis allows it. */
	public void scroll(int unit, int amount) {
		if (canScrollTo(offset + amount)) {
			offset += amount;
			repaint();
		}
	}

	public void startDrag() {
	}

	public void stopDrag() {
	}

	protected boolean canScrollTo(int position) {
		return true;
	}

	/** The pixels of one scroll step. */
	public int getScrollStep() {
		return 10;
	}

	/** The width (or height) the axis needs beside its labels. */
	protected int getPreferredExtent() {
		return 4;
	}

	public Dimension getPreferredSize() {
		return new Dimension(getPreferredExtent(), getPreferredExtent());
	}

	/** Back to no scroll and scale 1. */
	public void resetScale() {
		offset = 0;
		scale = 1.0;
		repaint();
	}

	/** A drag scrolls the axis by the mouse's move. */
	protected void handleMouseDrag(MouseEvent e) {
		int move = dragStart - e.getX();
		dragStart = e.getX();
		scroll(0, move);
	}

	public void setDragEnabled(boolean enabled) {
		dragEnabled = enabled;
	}

	public void setLabelsVisible(boolean visible) {
		labelsVisible = visible;
		repaint();
	}

	/** A text pane of the text in a font the scale of the default size. */
	protected static JTextPane createTextPane(String text, float scale) {
		JTextPane pane = new JTextPane();
		pane.setText(text);
		pane.setEditable(false);
		pane.setFont(pane.getFont().deriveFont(pane.getFont().getSize2D() * scale));
		return pane;
	}


	/** The width of the label in the axis's font. */
	protected int getLabelWidth(String label) {
		return label == null ? 0 : getFontMetrics(getFont() != null ? getFont() : new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11)).stringWidth(label);
	}
}

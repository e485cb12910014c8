/*
 * Describes a split-pane divider as an object with AWT-style geometry that can be painted, moved,
 * dragged, and given mouse events. It also has calls for activating, deactivating, resetting,
 * refreshing, hiding, and flushing it.
 */
package veldaren.plaf;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

public interface DividerComponent {

	int getHeight();

	int getWidth();

	Point getLocation();

	Rectangle getBounds();

	Dimension getMinimumSize();

	Dimension getPreferredSize();

	void activate();

	void deactivate();

	void reset();

	void refresh();

	void hide();

	void flush();

	void setDividerLocation(int newValue);

	void setDragging(boolean dragging);

	void setBounds(int x, int y, int width, int height);

	void paint(Graphics g);

	void moveTo(int moveX, int y);

	boolean handleMouse(MouseEvent e);

	boolean contains(Point p);
}

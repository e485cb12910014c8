/*
 * Moves and resizes a decorated window in one press, drag and release gesture. mousePressed
 * records the pointer's screen position, the window's bounds and whether the press grabbed an edge
 * or the title. mouseDragged turns the pointer's movement since the press into new bounds for the
 * delegate's requestResize, and mouseReleased clears that state; null start bounds mean no drag is
 * under way. mouseMoved and mouseExited keep the window's cursor matched to the edge under the
 * pointer.
 */
package veldaren.plaf;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

/**
 * Moves and resizes a window that JtsRootPaneUI decorates: a drag in the title area moves it, a
 * drag at its border resizes it, a double click in the title area maximizes or restores a frame.
 * Windows that the system decorates are left alone.
 */
class MouseHandler extends MouseInputAdapter {
    /**
     * Width in pixels of the band inside each side that acts as a resize handle.
     */
    private static final int EDGE = 5;

    private final JtsRootPaneUI ui;
    private Rectangle startBounds;
    private Point start;
    private boolean moving;
    // the edges that a press grabbed, as Cursor resize types
    private int edge;

    MouseHandler(JtsRootPaneUI ui) {
        this.ui = ui;
    }

    private boolean isDecorated() {
        JRootPane root = JtsRootPaneUI.getRootPaneOf(ui);
        return root != null && root.getWindowDecorationStyle() != JRootPane.NONE;
    }

    /**
     * A maximized frame counts as not resizable, whatever its resizable flag says.
     */
    private boolean isResizable(Window w) {
        if (w instanceof Frame) {
            return ((Frame) w).isResizable() && (((Frame) w).getExtendedState() & Frame.MAXIMIZED_BOTH) == 0;
        }
        return w instanceof Dialog && ((Dialog) w).isResizable();
    }

    /**
     * Top and bottom are tested first, then left and right: on a 400 by 300 window, (2, 298) gives
     * the south-west corner and (200, 150) the default cursor.
     */
    private static int edgeAt(Window w, Point p) {
        boolean west = p.x < EDGE, east = p.x >= w.getWidth() - EDGE;
        boolean north = p.y < EDGE, south = p.y >= w.getHeight() - EDGE;
        if (north) {
            return west ? Cursor.NW_RESIZE_CURSOR : east ? Cursor.NE_RESIZE_CURSOR : Cursor.N_RESIZE_CURSOR;
        }
        if (south) {
            return west ? Cursor.SW_RESIZE_CURSOR : east ? Cursor.SE_RESIZE_CURSOR : Cursor.S_RESIZE_CURSOR;
        }
        return west ? Cursor.W_RESIZE_CURSOR : east ? Cursor.E_RESIZE_CURSOR : Cursor.DEFAULT_CURSOR;
    }

    private Point toWindow(MouseEvent e, Window w) {
        return SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), w);
    }

    private boolean isInTitle(MouseEvent e) {
        JRootPane root = JtsRootPaneUI.getRootPaneOf(ui);
        return JtsRootPaneUI.getTitlePanelOf(ui).getBounds().contains(SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), root));
    }

    public void mousePressed(MouseEvent e) {
        Window w = JtsRootPaneUI.getWindowOf(ui);
        if (w == null || !isDecorated() || !SwingUtilities.isLeftMouseButton(e)) {
            return;
        }
        Point p = toWindow(e, w);
        // Screen coordinates, because the window moves under the pointer while dragging, and event
        // coordinates would move with it.
        start = MouseInfo.getPointerInfo().getLocation();
        startBounds = w.getBounds();
        edge = isResizable(w) ? edgeAt(w, p) : Cursor.DEFAULT_CURSOR;
        // A move needs a press off the resize bands, inside the title, and not on a maximized
        // frame; a dialog can always be moved.
        moving = edge == Cursor.DEFAULT_CURSOR && isInTitle(e)
                && (!(w instanceof Frame) || (((Frame) w).getExtendedState() & Frame.MAXIMIZED_BOTH) == 0);
    }

    public void mouseDragged(MouseEvent e) {
        if (startBounds == null || (!moving && edge == Cursor.DEFAULT_CURSOR)) {
            return;
        }
        if (!ui.isSelected()) {
            ui.startDrag();
        }
        Point now = MouseInfo.getPointerInfo().getLocation();
        // Each drag event measures from the press and starts from the press-time bounds, so the
        // deltas do not add up over events.
        int dx = now.x - start.x, dy = now.y - start.y;
        Rectangle r = new Rectangle(startBounds);
        if (moving) {
            r.translate(dx, dy);
        } else {
            // Grabbing the west side moves the left edge and shrinks the width by the same amount:
            // x 100 and width 400, dragged 30 to the right, give x 130 and width 370.
            if (edge == Cursor.W_RESIZE_CURSOR || edge == Cursor.NW_RESIZE_CURSOR || edge == Cursor.SW_RESIZE_CURSOR) {
                r.x += dx;
                r.width -= dx;
            }
            if (edge == Cursor.E_RESIZE_CURSOR || edge == Cursor.NE_RESIZE_CURSOR || edge == Cursor.SE_RESIZE_CURSOR) {
                r.width += dx;
            }
            if (edge == Cursor.N_RESIZE_CURSOR || edge == Cursor.NW_RESIZE_CURSOR || edge == Cursor.NE_RESIZE_CURSOR) {
                r.y += dy;
                r.height -= dy;
            }
            if (edge == Cursor.S_RESIZE_CURSOR || edge == Cursor.SW_RESIZE_CURSOR || edge == Cursor.SE_RESIZE_CURSOR) {
                r.height += dy;
            }
            // the edge opposite the grabbed one stays put
            int minWidth = JtsRootPaneUI.getWindowOf(ui).getMinimumSize().width;
            int minHeight = JtsRootPaneUI.getWindowOf(ui).getMinimumSize().height;
            // Below the minimum, a west or north grab pulls the position back: with a minimum
            // width of 200, x 100 and width 400 dragged 250 give x 350 and width 150, corrected to
            // x 300 and width 200. An east or south grab keeps x or y, so only the size grows.
            if (r.width < minWidth) {
                r.x -= r.x != startBounds.x ? minWidth - r.width : 0;
                r.width = minWidth;
            }
            if (r.height < minHeight) {
                r.y -= r.y != startBounds.y ? minHeight - r.height : 0;
                r.height = minHeight;
            }
        }
        ui.requestResize(r);
    }

    public void mouseReleased(MouseEvent e) {
        ui.stopDrag();
        startBounds = null;
        moving = false;
        edge = Cursor.DEFAULT_CURSOR;
    }

    public void mouseClicked(MouseEvent e) {
        Window w = JtsRootPaneUI.getWindowOf(ui);
        if (!(w instanceof Frame) || !isDecorated() || e.getClickCount() != 2 || !SwingUtilities.isLeftMouseButton(e)
                || !isInTitle(e) || !((Frame) w).isResizable()) {
            return;
        }
        Frame f = (Frame) w;
        // The exclusive or flips the horizontal and vertical maximized bits together, so a normal
        // frame becomes maximized and a maximized one normal.
        f.setExtendedState(f.getExtendedState() ^ Frame.MAXIMIZED_BOTH);
    }

    public void mouseMoved(MouseEvent e) {
        Window w = JtsRootPaneUI.getWindowOf(ui);
        if (w == null || !isDecorated()) {
            return;
        }
        // Shows the resize cursor of the band under the pointer, or the default cursor where the
        // window cannot be resized.
        w.setCursor(Cursor.getPredefinedCursor(isResizable(w) ? edgeAt(w, toWindow(e, w)) : Cursor.DEFAULT_CURSOR));
    }

    public void mouseExited(MouseEvent e) {
        Window w = JtsRootPaneUI.getWindowOf(ui);
        if (w != null && isDecorated()) {
            w.setCursor(Cursor.getDefaultCursor());
        }
    }
}

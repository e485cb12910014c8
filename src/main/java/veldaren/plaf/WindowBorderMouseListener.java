/*
 * Moves and resizes a window whose frame the look and feel paints, and sets a resize cursor as the
 * pointer crosses the border. mousePressed stores the window bounds and the pointer's screen
 * position, then picks either a move (the resizing flag) or an edge resize (resizeEdge).
 * mouseDragged adds the pointer's travel since the press to those stored bounds and passes the
 * result to the root pane UI. mouseReleased ends the drag and clears both. Each axis is split into
 * five zones, and the 5×5 zone index selects a cursor type from CURSOR_MAP.
 */
package veldaren.plaf;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputListener;

public class WindowBorderMouseListener implements MouseInputListener {
    /**
     * Holds one entry per zone index top*5+left, which runs 0–24. The interior indices 6–8, 11–13
     * and 16–18 give 0, which callers treat as no resize.
     */
    private static final int[] CURSOR_MAP = {6, 6, 8, 7, 7, 6, 0, 0, 0, 7, 10, 0, 0, 0, 11, 4, 0, 0, 0, 5, 4, 4, 9, 5, 5};
    private static final int CORNER_SIZE = 16;
    private static final int BORDER_SIZE = 5;
    private Cursor defaultCursor = Cursor.getPredefinedCursor(0);
    private BladeRootPaneUI rootPaneUI;
    private int dragStartX;
    private int dragStartY;
    /**
     * True after a press in the title strip, meaning the drag moves the window instead of resizing
     * it.
     */
    private boolean resizing;
    /**
     * Holds the cursor type of the zone that was pressed, and mouseDragged switches on it. 0 means
     * no edge resize is under way.
     */
    private int resizeEdge;
    /**
     * A new copy is taken at each press. Every drag step starts again from it, so the pointer
     * deltas never build up on each other.
     */
    private Rectangle startBounds;

    private JRootPane getRootPane() {
        return this.rootPaneUI.getRootPane();
    }

    private BladeTitleBar getTitlePane() {
        return this.rootPaneUI.getRootContent();
    }

    private Window getRootWindow() {
        return this.rootPaneUI.getWindow();
    }

    public WindowBorderMouseListener(BladeRootPaneUI ui) {
        this.rootPaneUI = ui;
    }

    public void mousePressed(MouseEvent ev) {
        Window w = getWindowForEvent(ev);
        // This runs before the button check, so a press with any button resets the base for the
        // next drag.
        this.startBounds = new Rectangle(w.getBounds());
        if (ev.getButton() == 1) {
            if (getRootPane().getWindowDecorationStyle() == 0) {
                return;
            }
            Point p = ev.getPoint();
            if (w != null) {
                w.toFront();
            }
            Frame frame = null;
            Dialog dialog = null;
            if (w instanceof Frame) {
                frame = (Frame)w;
            } else if (w instanceof Dialog) {
                dialog = (Dialog)w;
            }
            // If the title pane handles the press itself, no move or resize starts.
            if (this.getTitlePane().handleMouse(ev)) {
                return;
            }
            // This holds the frame's extended state, or 0 for a dialog. Any bit in mask 6 blocks a
            // frame from moving or resizing.
            int cursorType = frame == null ? 0 : frame.getExtendedState();
            int type = this.getCursorType(this.getCursorIndex(w, ev.getX(), ev.getY()));
            // The screen position is used because event coordinates are relative to the window,
            // which shifts while it is being dragged.
            Point location = MouseInfo.getPointerInfo().getLocation();
            if (type == 0) {
                // a press inside the title area starts moving the window
                if ((frame != null && (cursorType & 6) == 0 || dialog != null) && JFrame.isDefaultLookAndFeelDecorated()) {
                    // The strip lies inside the 5-pixel border, running from y 5 to 5 plus the
                    // title height, and from x 5 to 5 less than the width.
                    if (p.y >= BORDER_SIZE && p.y < BORDER_SIZE + BladeTitleBar.titleHeight
                            && p.x >= BORDER_SIZE && p.x < w.getWidth() - BORDER_SIZE) {
                        this.resizing = true;
                        this.dragStartX = location.x;
                        this.dragStartY = location.y;
                    }
                }
            } else if (frame != null && frame.isResizable() && (cursorType & 6) == 0) {
                this.dragStartX = location.x;
                this.dragStartY = location.y;
                this.resizeEdge = getCursorType(getCursorIndex(w, p.x, p.y));
            } else if (dialog != null && dialog.isResizable()) {
                this.dragStartX = location.x;
                this.dragStartY = location.y;
                this.resizeEdge = getCursorType(getCursorIndex(w, p.x, p.y));
            }
        } else if (ev.getButton() == 2) {
            // Button 2 sends the window behind other windows, but only when that setting is on.
            if (!jutils.StringUtils.isMiddleClickToBackEnabled()) {
                return;
            }
            Window ancestor = SwingUtilities.getWindowAncestor(this.rootPaneUI.getRootPane());
            if (ancestor != null) {
                ancestor.toBack();
            }
        }
    }

    public void mouseReleased(MouseEvent ev) {
        this.rootPaneUI.stopDrag();
        // The window is laid out again only after an edge resize that left it invalid.
        if (this.resizeEdge != 0 && this.getRootWindow() != null && !this.getRootWindow().isValid()) {
            this.getRootWindow().validate();
            this.getRootPane().doLayout();
            this.getRootPane().repaint();
        }
        this.resizing = false;
        this.resizeEdge = 0;
        // The release also reaches the title pane after the drag state has been cleared.
        this.getTitlePane().handleMouseClick(ev);
    }

    public void mouseMoved(MouseEvent ev) {
        if (this.getRootPane().getWindowDecorationStyle() == 0) {
            return;
        }
        Window w = this.getWindowForEvent(ev);
        Frame frame = null;
        Dialog dialog = null;
        if (w instanceof Frame) {
            frame = (Frame)w;
        } else if (w instanceof Dialog) {
            dialog = (Dialog)w;
        }
        // Windows that cannot be resized fall through to the default cursor below.
        int cursorType = this.getCursorType(this.getCursorIndex(w, ev.getX(), ev.getY()));
        if (cursorType != 0) {
            if (frame == null || !frame.isResizable() || (frame.getExtendedState() & 6) != 0) {
                if (dialog == null || !dialog.isResizable()) {
                    w.setCursor(this.defaultCursor);
                    return;
                }
            }
            Cursor resizeCursor = Cursor.getPredefinedCursor(cursorType);
            if (w.getCursor() != resizeCursor) {
                w.setCursor(resizeCursor);
            }
        } else {
            w.setCursor(this.defaultCursor);
        }
    }

    public void mouseDragged(MouseEvent ev) {
        if (this.startBounds == null) {
            return;
        }
        if (!JFrame.isDefaultLookAndFeelDecorated()) {
            return;
        }
        // A drag is started once and ended by stopDrag on release.
        if (!this.rootPaneUI.isSelected()) {
            this.rootPaneUI.startDrag();
        }
        Window w = this.getWindowForEvent(ev);
        Point locOnScreen = new Point(MouseInfo.getPointerInfo().getLocation());
        Rectangle origBounds = new Rectangle(this.startBounds);
        Dimension minSize = w.getMinimumSize();
        // For example, a press at screen point (500, 300) with the pointer now at (520, 290) gives
        // xDiff 20 and yDiff −10.
        int xDiff = locOnScreen.x - this.dragStartX;
        int yDiff = locOnScreen.y - this.dragStartY;
        if (this.resizing) {
            // A move shifts only x and y and keeps the size.
            this.resizeBounds(origBounds, minSize, xDiff, yDiff, 0, 0);
        } else if (this.resizeEdge != 0) {
            // Each case moves only the edges its zone touches. 10 shifts x and takes the same
            // amount off the width, so the right edge stays put, and 11 grows the width. 8 and 9
            // move the top and bottom edges, 6 and 7 the top-left and top-right corners, and 4 and
            // 5 the bottom-left and bottom-right corners.
            switch (this.resizeEdge) {
                case 5:
                    this.resizeBounds(origBounds, minSize, 0, 0, xDiff, yDiff);
                    break;
                case 6:
                    this.resizeBounds(origBounds, minSize, xDiff, yDiff, -xDiff, -yDiff);
                    break;
                case 7:
                    this.resizeBounds(origBounds, minSize, 0, yDiff, xDiff, -yDiff);
                    break;
                case 8:
                    this.resizeBounds(origBounds, minSize, 0, yDiff, 0, -yDiff);
                    break;
                case 9:
                    this.resizeBounds(origBounds, minSize, 0, 0, 0, yDiff);
                    break;
                case 10:
                    this.resizeBounds(origBounds, minSize, xDiff, 0, -xDiff, 0);
                    break;
                case 11:
                    this.resizeBounds(origBounds, minSize, 0, 0, xDiff, 0);
                    break;
                case 4:
                    this.resizeBounds(origBounds, minSize, xDiff, 0, -xDiff, yDiff);
                    break;
            }
        }
        // When the press started neither a move nor a resize, the unchanged press bounds are
        // passed on.
        this.rootPaneUI.requestResize(origBounds);
    }

    public void mouseEntered(MouseEvent ev) {
        // Running mouseMoved here sets the cursor as soon as the pointer enters the window.
        this.mouseMoved(ev);
    }

    public void mouseExited(MouseEvent ev) {
        Window w = this.getWindowForEvent(ev);
        w.setCursor(this.defaultCursor);
    }

    public void mouseClicked(MouseEvent ev) {
        this.getTitlePane().handleMouse(ev);
    }

    private Window getWindowForEvent(MouseEvent ev) {
        Object src = ev.getSource();
        if (src instanceof Window) {
            return (Window)src;
        }
        // The source can be the window itself or a component inside it.
        return SwingUtilities.getWindowAncestor((Component)src);
    }

    /**
     * The minimum size is applied after the deltas. For example, width 300, minimum 200 and newX
     * 150 give x+150 and width 150; the width is then raised to 200 and x goes back 50, so the
     * right edge stays where it was.
     */
    private void resizeBounds(Rectangle orig, Dimension min, int newX, int newY, int newW, int newH) {
        orig.x += newX;
        orig.y += newY;
        orig.width += newW;
        orig.height += newH;
        // newX or newY being non-zero means the left or top edge is the one moving, so the clamp
        // shifts that edge back.
        if (min != null) {
            if (orig.width < min.width) {
                int off = min.width - orig.width;
                if (newX != 0) {
                    orig.x -= off;
                }
                orig.width = min.width;
            }

            if (orig.height < min.height) {
                int off = min.height - orig.height;
                if (newY != 0) {
                    orig.y -= off;
                }
                orig.height = min.height;
            }
        }
    }

    /**
     * Positions are taken relative to the insets. For example, with no insets and a 400×300
     * window, the point (2, 100) gives left 0 and top 2, so the index is 10 and CURSOR_MAP returns
     * 10.
     */
    private int getCursorIndex(Window w, int x, int y) {
        Insets insets = w.getInsets();
        int left = this.getResizeEdge(x - insets.left, w.getWidth() - insets.left - insets.right);
        int top = this.getResizeEdge(y - insets.top, w.getHeight() - insets.top - insets.bottom);
        if (left != -1 && top != -1) {
            return top * 5 + left;
        } else {
            return -1;
        }
    }

    private int getCursorType(int type) {
        if (type == -1) {
            return 0;
        } else {
            return CURSOR_MAP[type];
        }
    }

    /**
     * The near edge is tested first. For len 400 the zones are 0–4 → 0, 5–15 → 1, 16–383 → 2,
     * 384–394 → 3 and 395–399 → 4.
     */
    private int getResizeEdge(int pos, int len) {
        if (pos < 5) {
            return 0;
        } else if (pos < 16) {
            return 1;
        } else if (pos >= len - 5) {
            return 4;
        } else {
            return pos < len - 16 ? 2 : 3;
        }
    }
}

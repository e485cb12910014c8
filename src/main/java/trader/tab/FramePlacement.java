package trader.tab;

import java.awt.Rectangle;

import javax.swing.JRootPane;

/**
 * The bounds proposed for a frame by the code that opened or resized it. They are kept on the
 * frame's root pane under FRAME_BOUNDS_KEY, where the look and feel puts them too.
 */
public class FramePlacement {

    public static final String KEY = "FRAME_BOUNDS_KEY";

    private final TabWindow window;

    FramePlacement(TabWindow window) {
        this.window = window;
    }

    /** The proposed bounds, or null. */
    public Rectangle getBounds() {
        JRootPane root = window.getRootPane();
        Object bounds = root != null ? root.getClientProperty(KEY) : null;
        return bounds instanceof Rectangle ? (Rectangle) bounds : null;
    }

    /** Forgets the proposed location and/or size; a forgotten part follows the frame's own. */
    public void reset(boolean location, boolean size) {
        Rectangle bounds = getBounds();
        if (bounds == null) {
            return;
        }
        if (location && size) {
            window.getRootPane().putClientProperty(KEY, null);
            return;
        }
        bounds = new Rectangle(bounds);
        if (location) {
            bounds.setLocation(window.getLocation());
        }
        if (size) {
            bounds.setSize(window.getSize());
        }
        window.getRootPane().putClientProperty(KEY, bounds);
    }
}

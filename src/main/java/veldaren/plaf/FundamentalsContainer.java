package veldaren.plaf;

import java.awt.Frame;
import java.awt.Rectangle;

import javax.swing.JFrame;

import jclient.ClientFrame;

/**
 * Applies the bounds that are stored on a frame's root pane under "FRAME_BOUNDS_KEY", once: the
 * resize of a decorated frame and the placement of a new one go through it.
 */
public class FundamentalsContainer {
    public static final String FRAME_BOUNDS_KEY = "FRAME_BOUNDS_KEY";

    private static final FundamentalsContainer INSTANCE = new FundamentalsContainer();

    public static FundamentalsContainer getInstance() {
        return INSTANCE;
    }

    /**
     * The frame's stored bounds changed from the old ones: they are applied to the frame.
     */
    public void boundsChanged(Rectangle oldBounds, ClientFrame frame) {
        apply(frame);
    }

    /**
     * A client frame was shown: showing frames whose stored bounds were not applied yet get them.
     */
    public void windowShown() {
        for (Frame f : Frame.getFrames()) {
            if (f instanceof ClientFrame && f.isShowing()) {
                apply((ClientFrame) f);
            }
        }
    }

    /**
     * Applies the frame's stored bounds and takes them off the root pane, so they are applied once.
     */
    private static void apply(JFrame frame) {
        Object bounds = frame.getRootPane().getClientProperty(FRAME_BOUNDS_KEY);
        if (bounds instanceof Rectangle) {
            frame.getRootPane().putClientProperty(FRAME_BOUNDS_KEY, null);
            if (!bounds.equals(frame.getBounds())) {
                frame.setBounds(new Rectangle((Rectangle) bounds));
            }
        }
    }
}

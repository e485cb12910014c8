/*
 * Keeps one static list of open frames, guarded by the class lock. Register skips a frame already
 * listed, and closeFrame hides and disposes a frame before unregistering it.
 */
package jclient;

import java.util.ArrayList;
import java.util.List;

/**
 * The opened client frames.
 */
public class FrameRegistry {

    private static final List<BaseFrame> s_frames = new ArrayList<>();

    public static synchronized void register(BaseFrame frame) {
        // The check keeps each frame listed at most once, so the single remove in unregister takes
        // it out fully.
        if (!s_frames.contains(frame)) {
            s_frames.add(frame);
        }
    }

    public static synchronized void unregister(BaseFrame frame) {
        s_frames.remove(frame);
    }

    /**
     * Hides and disposes the frame and forgets it.
     */
    public static void closeFrame(BaseFrame frame) {
        frame.setVisible(false);
        frame.dispose();
        unregister(frame);
    }
}

/*
 * Client frame that registers with a frame registry in onOpen and leaves it in onClose, and picks
 * its frame icon when constructed from whether the window context is enabled. setVisible keeps the
 * frame's bounds unchanged across showing and hiding, and toFront restores an iconified frame
 * first. Static helpers walk every AWT frame in the process and act only on BaseFrame instances:
 * closeAllFrames hands each one to the registry to close, and updateAll passes each one to a
 * helper update with the storeConfig flag.
 */
package jclient;

import java.awt.Frame;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

/**
 * Base client frame registered with the frame registry
 */
public class BaseFrame extends ClientFrame implements MouseHandler {

    /**
     * Frame mode starts at 0 and is not interpreted here; volatile makes a value set on one thread
     * visible to readers on other threads.
     */
    private volatile int frameMode = 0;

    public BaseFrame(WindowContext model, String uid, trader.common.IconSet sourceIcon) {
        // Delegates with a null title and the default frame type.
        this(model, uid, null, sourceIcon, trader.common.FrameType.DEFAULT);
    }

    public BaseFrame(WindowContext model, String uid, String title, trader.common.IconSet source, trader.common.FrameType frameType) {
        super(model, uid, title, frameType);
        // update icons
        updateIcon(model, source);
    }

    private void updateIcon(WindowContext model, trader.common.IconSet source) {
        // a disabled window gets the locked icon
        final trader.common.IconSet icon = model.isEnabled()
                ? source
                : trader.common.Icons.LOCKED;
        setFrameIcon(icon);
    }

    @Override
    public void setVisible(boolean b) {
        // Bounds are captured before and after the superclass call, so a move or resize caused by
        // showing or hiding is logged and undone, and visibility changes leave the window where it
        // was.
        Rectangle b1 = getBounds();
        super.setVisible(b);
        Rectangle b2 = getBounds();
        // restore the bounds the frame had before
        if (!b2.equals(b1)) {
            jutils.StringUtils.log("bounds are being changed : before [" + b1 + "], " + "after [" + b2 + "]");
            setBounds(b1);
        }
    }

    /**
     * Restores an iconified frame before bringing it to front
     */
    @Override
    public void toFront() {
        if (getState() == Frame.ICONIFIED) {
            this.setState(Frame.NORMAL);
        }
        super.toFront();
    }

    public static final void closeAllFrames() {
        // Frame.getFrames lists every frame the application created, hidden ones included, so
        // frames of other types are skipped.
        for (final Frame frame : Frame.getFrames()) {
            if (frame instanceof BaseFrame) {
                ((BaseFrame) frame).onHide();
            }
        }
    }

    public void onOpen() {
        FrameRegistry.register(this);
    }

    public void onClose() {
        FrameRegistry.unregister(this);
    }

    private void onHide() {
        FrameRegistry.closeFrame(this);
    }

    public void onShow() {
    }

    public static void updateAll(boolean storeConfig) {
        // performs operation for all open frames
        for (final BaseFrame frame : openFrames()) {
            veldaren.FrameHelper.update(frame, storeConfig);
        }
    }

    /**
     * Takes a snapshot of all BaseFrame instances known to AWT, shown or not; the array is empty
     * when there are none.
     */
    private static BaseFrame[] openFrames() {
        final List<BaseFrame> roots = new ArrayList<>();
        for (final Frame frame : Frame.getFrames()) {
            if (frame instanceof BaseFrame) {
                roots.add(((BaseFrame) frame));
            }
        }
        return roots.toArray(new BaseFrame[roots.size()]);
    }

    /**
     * Accepts every menu group class.
     */
    public boolean accepts(Class menuGroup) {
        return true;
    }

    public int getFrameMode() {
        return frameMode;
    }

    public void setFrameMode(int frameMode) {
        this.frameMode = frameMode;
    }


}

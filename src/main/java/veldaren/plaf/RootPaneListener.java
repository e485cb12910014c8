package veldaren.plaf;

import java.awt.Rectangle;

/**
 * Receives the moves and resizes that the window border asks for.
 */
public interface RootPaneListener {

    void startDrag();

    void stopDrag();

    void requestResize(Rectangle newSize);
}

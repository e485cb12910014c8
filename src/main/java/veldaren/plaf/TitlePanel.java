package veldaren.plaf;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * The title area of a root pane that JtsRootPaneUI paints: the layout gives it its bounds, the UI
 * tells it the window's state and paints it.
 */
abstract class TitlePanel {
    private final Rectangle bounds = new Rectangle();
    private int extendedState = Frame.NORMAL;
    private boolean active;

    /**
     * The height that the title area takes.
     */
    abstract int getHeight();

    /**
     * Paints the title area at its bounds.
     */
    abstract void paint(Graphics g);

    /**
     * The root pane is bound to its window.
     */
    abstract void attach();

    /**
     * The root pane is taken from its window.
     */
    abstract void detach();

    /**
     * Reads the window's title and icon again and repaints.
     */
    abstract void refresh();

    /**
     * Repaints the title text.
     */
    abstract void repaintTitle();

    /**
     * Shows the window as the selected one; it is repainted.
     */
    void select() {
        setActive(true);
    }

    Rectangle getBounds() {
        return new Rectangle(bounds);
    }

    void setBounds(int x, int y, int width, int height) {
        bounds.setBounds(x, y, width, height);
    }

    int getExtendedState() {
        return extendedState;
    }

    void setExtendedState(int state) {
        extendedState = state;
    }

    boolean isActive() {
        return active;
    }

    void setActive(boolean active) {
        this.active = active;
    }
}

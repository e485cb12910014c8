package veldaren.plaf;

import java.awt.Graphics;

/**
 * The title area of a window that the system decorates: it takes no room and shows nothing.
 */
class PlainTitlePanel extends TitlePanel {

    int getHeight() {
        return 0;
    }

    void paint(Graphics g) {
    }

    void attach() {
    }

    void detach() {
    }

    void refresh() {
    }

    void repaintTitle() {
    }
}

package veldaren.plaf;

import java.awt.Dimension;

import javax.swing.JComponent;

/**
 * Fixed gap of the title bar: a transparent component of the given width and the title height.
 */
@SuppressWarnings("serial")
class Spacer extends JComponent {
    final BladeTitleBar owner;
    private final int width;

    Spacer(BladeTitleBar owner, int width) {
        this.owner = owner;
        this.width = width;
        setOpaque(false);
        setFocusable(false);
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(width, BladeTitleBar.titleHeight);
    }

    @Override
    public Dimension getMinimumSize() {
        return getPreferredSize();
    }
}

/*
 * Root pane for a titled frame whose title height is 2 pixels more than the superclass computes
 * when frames use look-and-feel decorations by default.
 */
package jclient;

import javax.swing.JFrame;

class DecoratedLookAndFeel extends veldaren.plaf.BladeRootPane {
    final TitledFrame frame;

    DecoratedLookAndFeel(TitledFrame frame) {
        this.frame = frame;
    }

    @Override
    protected int getTitleHeight(int height, int controlButtonsHeight, int minHeight) {
        int titleHeight = super.getTitleHeight(height, controlButtonsHeight, minHeight);
        boolean decorated = JFrame.isDefaultLookAndFeelDecorated();
        // Example: a base height of 24 becomes 26 when decorated and stays 24 otherwise.
        if (decorated) {
            titleHeight += 2;
        }
        return titleHeight;
    }
}

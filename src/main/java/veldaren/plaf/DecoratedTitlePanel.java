/*
 * Draws the title strip of a window that the look and feel decorates, and gives the height
 * reserved for it. attach takes the window from the delegate and revalidates the root pane so that
 * height is laid out again; after detach the title reads as empty. Both the height and the text
 * come from a bold copy of the theme's label font.
 */
package veldaren.plaf;

import java.awt.Dialog;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JRootPane;
import javax.swing.UIManager;

import twslaunch.veldaren.plaf.TextRenderer;

/**
 * The title area of a window that the look and feel decorates: the window's title on the blade
 * background, brighter while the window is active. It takes room only for a decorated root pane.
 */
class DecoratedTitlePanel extends TitlePanel {
    /**
     * Added once to the font's line height, and used again as the text's left inset.
     */
    private static final int PADDING = 4;

    private final JtsRootPaneUI ui;
    private Window window;

    DecoratedTitlePanel(JtsRootPaneUI ui) {
        this.ui = ui;
    }

    /**
     * Null when the theme has no Label.font; getHeight then reserves no room.
     */
    private Font getFont() {
        Font font = UIManager.getFont("Label.font");
        return font == null ? null : font.deriveFont(Font.BOLD);
    }

    int getHeight() {
        JRootPane root = JtsRootPaneUI.getRootPaneOf(ui);
        if (root == null || root.getWindowDecorationStyle() == JRootPane.NONE || getFont() == null) {
            return 0;
        }
        // With a line height of 15, the strip is 19 pixels tall.
        return root.getFontMetrics(getFont()).getHeight() + PADDING;
    }

    private String getTitle() {
        String title = window instanceof Frame ? ((Frame) window).getTitle()
                : window instanceof Dialog ? ((Dialog) window).getTitle() : null;
        // Windows other than frames and dialogs, and a detached panel, show no title.
        return title == null ? "" : title;
    }

    void paint(Graphics g) {
        Rectangle r = getBounds();
        if (r.height <= 0) {
            return;
        }
        // Works on a copy, so the colour, font and clip changes stay out of the caller's graphics.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setColor(UIManager.getColor("RootPane.bladeBackground"));
        g2.fillRect(r.x, r.y, r.width, r.height);
        g2.setFont(getFont());
        g2.setColor(UIManager.getColor(isActive() ? "RootPane.bladeForeground" : "RootPane.bladeForeground2"));
        FontMetrics fm = g2.getFontMetrics();
        g2.clipRect(r.x, r.y, r.width, r.height);
        // Centres the line box vertically, then adds the ascent to reach the baseline: a strip 19
        // tall with a line height of 15 puts the baseline 2 plus the ascent below its top.
        TextRenderer.drawString(g2, getTitle(), r.x + PADDING, r.y + (r.height - fm.getHeight()) / 2 + fm.getAscent());
        g2.dispose();
    }

    void attach() {
        window = JtsRootPaneUI.getWindowOf(ui);
        refresh();
    }

    void detach() {
        window = null;
    }

    void refresh() {
        JRootPane root = JtsRootPaneUI.getRootPaneOf(ui);
        if (root != null) {
            root.revalidate();
        }
        repaintTitle();
    }

    void repaintTitle() {
        JRootPane root = JtsRootPaneUI.getRootPaneOf(ui);
        if (root != null) {
            root.repaint(getBounds());
        }
    }
}

/*
 * Paints a caption, upper-cased and bold, on a band whose preferred height is 16 pixels, or 0 when
 * the text is null or only blanks, so the band then takes no room. setText lays the band out again
 * and repaints it, because a new text can switch the height between 0 and 16. The colours come
 * from UIManager keys, and the font size and left margin come from BladeTitleBar.
 */
package veldaren.plaf;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * Band below the title bar that shows the window's caption as a watermark; it takes no room while
 * the caption is empty.
 */
@SuppressWarnings("serial")
public class CaptionPanel extends JComponent {
    private static final int HEIGHT = 16;

    private String text;

    public CaptionPanel(String text) {
        this.text = text;
        setOpaque(true);
        setFocusable(false);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        revalidate();
        repaint();
    }

    private boolean isEmpty() {
        return text == null || text.trim().length() == 0;
    }

    @Override
    public Dimension getPreferredSize() {
        // The width of 0 leaves the band's width to the parent's layout.
        return new Dimension(0, isEmpty() ? 0 : HEIGHT);
    }

    @Override
    protected void paintComponent(Graphics g) {
        if (isEmpty()) {
            return;
        }
        // Works on a copy of the graphics so that the hint and font set here do not reach later
        // painting; the copy is disposed at the end.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setColor(UIManager.getColor("RootPane.bladeBackground"));
        g2.fillRect(0, 0, getWidth(), getHeight());
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2.setFont(getFont() != null ? getFont().deriveFont(Font.BOLD, BladeTitleBar.fontSize) : null);
        g2.setColor(UIManager.getColor("RootPane.bladeForeground2"));
        FontMetrics fm = g2.getFontMetrics();
        // Centres the text vertically on its baseline: with a height of 16, a font height of 12
        // and an ascent of 10, y = (16 - 12) / 2 + 10 = 12.
        int y = (getHeight() - fm.getHeight()) / 2 + fm.getAscent();
        g2.drawString(text.toUpperCase(), BladeTitleBar.gap, y);
        g2.dispose();
    }
}

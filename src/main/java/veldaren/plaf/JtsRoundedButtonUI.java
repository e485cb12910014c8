/*
 * Paints a button in three layers. A content-filled button that is rolled over, pressed or
 * selected first gets a translucent shadow with the rounded background over it; BasicButtonUI's
 * text and icon come next; last, while the button is focused and focus painting is on, a rounded
 * ring inset by one pixel.
 */
package veldaren.plaf;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * Button delegate with a rounded background, painted with a light shadow while the button is
 * hovered, pressed or selected; the text and icon are painted over it, and the focus ring last.
 */
public class JtsRoundedButtonUI extends BasicButtonUI {
    /**
     * Used as both the arc width and the arc height of every rounded shape here.
     */
    protected static final int ARC = 6;

    @Override
    public void paint(Graphics g, JComponent c) {
        AbstractButton b = (AbstractButton) c;
        ButtonModel model = b.getModel();
        if (b.isContentAreaFilled() && (isHovered(c) || model.isPressed() || model.isSelected())) {
            Graphics2D g2 = (Graphics2D) g.create();
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            // The shadow goes first and is shifted one pixel right and down, so on a 40 by 20
            // button the background covers 0 to 38 across and 0 to 18 down, and the shadow shows
            // at 39 and 19 along the right and bottom.
            paintShadow(g2, b);
            paintBackground(b, g2, b.getBackground());
            g2.dispose();
        }
        super.paint(g, c);
        if (b.isFocusPainted() && b.hasFocus()) {
            Graphics2D g2 = (Graphics2D) g.create();
            paintFocus(g2, b);
            g2.dispose();
        }
    }

    protected void paintBackground(AbstractButton b, Graphics2D g2, Color aBackground) {
        g2.setColor(aBackground);
        g2.fillRoundRect(0, 0, b.getWidth() - 1, b.getHeight() - 1, ARC, ARC);
    }

    protected boolean isHovered(JComponent c) {
        return c instanceof AbstractButton && ((AbstractButton) c).getModel().isRollover();
    }

    protected void paintFocus(Graphics2D g2, AbstractButton b) {
        Color focus = UIManager.getColor("Button.focus");
        // Gray when the theme has no Button.focus colour.
        g2.setColor(focus != null ? focus : Color.gray);
        g2.drawRoundRect(1, 1, b.getWidth() - 3, b.getHeight() - 3, ARC, ARC);
    }

    protected void paintShadow(Graphics2D g2, AbstractButton b) {
        g2.setColor(new Color(0, 0, 0, 40));
        g2.fillRoundRect(1, 1, b.getWidth() - 1, b.getHeight() - 1, ARC, ARC);
    }
}

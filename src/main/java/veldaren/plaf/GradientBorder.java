package veldaren.plaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * A one-pixel frame shaded from the first colour at the top to the second at the bottom: light
 * over dark looks raised, dark over light sunken.
 */
@SuppressWarnings("serial")
class GradientBorder extends AbstractBorder {
    private final Color top;
    private final Color bottom;

    GradientBorder(Color top, Color bottom) {
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        if (top == null || bottom == null) {
            return;
        }
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setPaint(new GradientPaint(x, y, top, x, y + height - 1, bottom));
        g2.drawRect(x, y, width - 1, height - 1);
        g2.dispose();
    }

    @Override
    public Insets getBorderInsets(Component c, Insets insets) {
        insets.set(1, 1, 1, 1);
        return insets;
    }
}

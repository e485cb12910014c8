/*
 * Lays out one container as a single column. The size method sums the visible children's heights
 * and keeps the widest width, adding the insets. layoutContainer then scales each preferred height
 * by its share of the leftover space.
 */
package feature.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Stacks the visible children of one container top to bottom at full width. Each child gets its
 * preferred height; space above or below the preferred total is shared in proportion to those
 * heights.
 */
public class VerticalLayout implements LayoutManager {
    /**
     * Only this container is laid out; layoutContainer leaves any other parent untouched.
     */
    private final Container target;

    public VerticalLayout(Container target) {
        this.target = target;
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    public Dimension preferredLayoutSize(Container parent) {
        return size(parent, false);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return size(parent, true);
    }

    private Dimension size(Container parent, boolean minimum) {
        Insets in = parent.getInsets();
        int width = 0;
        int height = 0;
        for (Component c : parent.getComponents()) {
            if (!c.isVisible())
                continue;
            Dimension d = minimum ? c.getMinimumSize() : c.getPreferredSize();
            width = Math.max(width, d.width);
            height += d.height;
        }
        return new Dimension(width + in.left + in.right, height + in.top + in.bottom);
    }

    public void layoutContainer(Container parent) {
        if (parent != target)
            return;
        Insets in = parent.getInsets();
        int width = parent.getWidth() - in.left - in.right;
        int total = 0;
        for (Component c : parent.getComponents())
            if (c.isVisible())
                total += c.getPreferredSize().height;
        // Extra space is shared in proportion to height, and a negative value shrinks the
        // children. For example, with preferred heights 20 and 60 (total 80) and an inner height
        // of 100, extra is 20, so the children get 20+20*20/80=25 and 60+20*60/80=75. Integer
        // division can leave a few pixels unused at the bottom.
        int extra = parent.getHeight() - in.top - in.bottom - total;
        int y = in.top;
        for (Component c : parent.getComponents()) {
            if (!c.isVisible())
                continue;
            int h = c.getPreferredSize().height;
            // A zero total skips the scaling, which would otherwise divide by zero.
            if (total > 0)
                h = Math.max(0, h + (int) ((long) extra * h / total));
            c.setBounds(in.left, y, width, h);
            y += h;
        }
    }
}

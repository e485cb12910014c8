/*
 * Places the parts of a root pane that JtsRootPaneUI decorates and reports its sizes. The root's
 * area, less insets, goes to the glass pane; the layered pane and title panel sit inside the
 * border; the menu bar and content pane are stacked in the layered pane below the title area and
 * watermark band. The preferred and minimum sizes add the same top height, border and insets.
 */
package veldaren.plaf;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.JMenuBar;
import javax.swing.JRootPane;

/**
 * Lays out a root pane that JtsRootPaneUI decorates: the border (decorated root panes only), the
 * title area, the watermark band, the menu bar and the content pane below them. While a drag is
 * starting the panes keep their bounds and are hidden.
 */
class TitledRootPaneLayout implements LayoutManager {
    private final JtsRootPaneUI ui;

    TitledRootPaneLayout(JtsRootPaneUI ui) {
        this.ui = ui;
    }

    /**
     * Thickness on each side: 0 for an undecorated pane.
     */
    private int getBorder(JRootPane root) {
        return root.getWindowDecorationStyle() == JRootPane.NONE ? 0 : JtsRootPaneUI.getBorderThickness();
    }

    /**
     * Height of the title area and the watermark band above the menu bar.
     */
    private int getTopHeight() {
        // Example: a title area 24 high and a title bar height of 24 give 24 + 12 = 36.
        return JtsRootPaneUI.getTitlePanelOf(ui).getHeight() + JtsRootPaneUI.getTitleBarHeightOf(ui) / 2;
    }

    public void layoutContainer(Container c) {
        JRootPane root = (JRootPane) c;
        JMenuBar menuBar = root.getJMenuBar();
        boolean dragging = JtsRootPaneUI.isStartDragOf(ui);
        if (!dragging) {
            Insets insets = root.getInsets();
            int border = getBorder(root);
            // Example: a 400 by 300 root, no insets and a border of 4 give a 392 by 292 area.
            int width = root.getWidth() - insets.left - insets.right - 2 * border;
            int height = root.getHeight() - insets.top - insets.bottom - 2 * border;
            root.getGlassPane().setBounds(insets.left, insets.top, width + 2 * border, height + 2 * border);
            root.getLayeredPane().setBounds(insets.left + border, insets.top + border, width, height);
            TitlePanel title = JtsRootPaneUI.getTitlePanelOf(ui);
            // The title panel's bounds are in root coordinates, while the menu bar and content
            // pane below are placed in the layered pane's.
            title.setBounds(insets.left + border, insets.top + border, width, title.getHeight());
            int y = getTopHeight();
            if (menuBar != null && menuBar.isVisible()) {
                int h = menuBar.getPreferredSize().height;
                menuBar.setBounds(0, y, width, h);
                y += h;
            }
            // Continuing the example, a top of 36 and a menu bar 20 high put the content at y 56
            // with height 236; the max keeps the height at 0 when the window is shorter than its
            // top.
            root.getContentPane().setBounds(0, y, width, Math.max(0, height - y));
            // The stored flag is what the menu bar is set to below on every pass, so during a drag
            // it keeps the visibility seen at the last full layout.
            JtsRootPaneUI.setMenuBarVisibleOf(ui, menuBar != null && menuBar.isVisible());
        }
        // Hiding the panes while a drag starts means only the title area is shown; the next full
        // layout shows them again.
        root.getLayeredPane().setVisible(!dragging);
        root.getContentPane().setVisible(!dragging);
        if (menuBar != null) {
            menuBar.setVisible(JtsRootPaneUI.isMenuBarVisibleOf(ui));
        }
    }

    private Dimension size(Container c, Dimension content, Dimension menu) {
        JRootPane root = (JRootPane) c;
        Insets insets = root.getInsets();
        int border = getBorder(root);
        // Example: content 300 by 200, menu bar 320 by 20, top 36, border 4 and no insets give 328
        // by 264.
        int width = Math.max(content.width, menu == null ? 0 : menu.width);
        int height = content.height + (menu == null ? 0 : menu.height) + getTopHeight();
        return new Dimension(width + 2 * border + insets.left + insets.right, height + 2 * border + insets.top + insets.bottom);
    }

    /**
     * Null for a missing or hidden menu bar, so it adds neither width nor height.
     */
    private static Dimension menuSize(JRootPane root, boolean preferred) {
        JMenuBar menuBar = root.getJMenuBar();
        if (menuBar == null || !menuBar.isVisible()) {
            return null;
        }
        return preferred ? menuBar.getPreferredSize() : menuBar.getMinimumSize();
    }

    public Dimension preferredLayoutSize(Container c) {
        JRootPane root = (JRootPane) c;
        return size(c, root.getContentPane().getPreferredSize(), menuSize(root, true));
    }

    public Dimension minimumLayoutSize(Container c) {
        JRootPane root = (JRootPane) c;
        return size(c, root.getContentPane().getMinimumSize(), menuSize(root, false));
    }

    /**
     * Components are read from the root pane on each pass, so none are recorded.
     */
    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }
}

package veldaren.plaf;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.UIManager;

/**
 * Manages the buttons of a title bar. Its strip holds the content's left and trailing buttons and
 * the overflow button "»"; the buttons that the layout collapses for lack of room are offered in the
 * overflow button's menu. Window buttons that it is given are added to the title bar beside the
 * strip.
 */
class OverflowButtonManager implements ActionListener {
    private final JPanel strip = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    private final JPopupMenu overflowMenu = new JPopupMenu();
    // no width while the menu is empty; changing the menu does not ask for another layout
    private final JButton overflowButton = new JButton("\u00bb") {
        @Override
        public Dimension getPreferredSize() {
            Dimension d = super.getPreferredSize();
            return overflowMenu.getComponentCount() == 0 ? new Dimension(0, d.height) : d;
        }

        @Override
        public Dimension getMinimumSize() {
            return getPreferredSize();
        }
    };
    private AbstractButton leftButton;
    private AbstractButton trailingButton;

    OverflowButtonManager() {
        strip.setOpaque(false);
        overflowButton.setFocusable(false);
        overflowButton.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));
        overflowButton.setMargin(new Insets(0, 0, 0, 0));
        overflowButton.setContentAreaFilled(false);
        overflowButton.setForeground(UIManager.getColor("RootPane.bladeForeground"));
        overflowButton.addActionListener(this);
        strip.add(overflowButton);
    }

    /**
     * The strip that the title bar shows.
     */
    JPanel panel() {
        return strip;
    }

    /**
     * The component the title bar's layout places: the strip with the overflow button.
     */
    JComponent getOverflowButton() {
        return strip;
    }

    /**
     * Adds a window button to the title bar that holds the strip.
     */
    void addButton(AbstractButton button) {
        Container bar = strip.getParent();
        if (bar != null && button.getParent() != bar) {
            bar.add(button);
        }
    }

    /**
     * Sets the trailing button of the strip; null removes it.
     */
    void removeButton(AbstractButton button) {
        replace(trailingButton, button, strip.getComponentCount() - 1);
        trailingButton = button;
    }

    /**
     * Sets the left button of the strip; null removes it.
     */
    void setLeftButton(AbstractButton button) {
        replace(leftButton, button, 0);
        leftButton = button;
    }

    private void replace(AbstractButton old, AbstractButton button, int index) {
        if (old != null) {
            strip.remove(old);
        }
        if (button != null) {
            strip.add(button, Math.max(0, Math.min(index, strip.getComponentCount() - 1)));
        }
        strip.revalidate();
    }

    /**
     * Removes the left and trailing buttons.
     */
    void clearButtons() {
        setLeftButton(null);
        removeButton(null);
        clearOverflow();
    }

    /**
     * Empties the overflow menu, which takes the overflow button's width away.
     */
    void clearOverflow() {
        overflowMenu.removeAll();
        overflowButton.invalidate();
    }

    /**
     * Offers a collapsed component in the overflow menu. Returns the width that this costs: the
     * overflow button's width when it had to be shown for it, else 0.
     */
    int addToOverflow(JComponent c) {
        JMenuItem item = new JMenuItem(textOf(c));
        if (c instanceof AbstractButton) {
            final AbstractButton button = (AbstractButton) c;
            item.setIcon(button.getIcon());
            item.setEnabled(button.isEnabled());
            item.addActionListener(e -> button.doClick());
        } else {
            item.setEnabled(false);
        }
        overflowMenu.add(item);
        if (overflowMenu.getComponentCount() > 1) {
            return 0;
        }
        overflowButton.invalidate();
        return overflowButton.getPreferredSize().width;
    }

    private static String textOf(JComponent c) {
        if (c instanceof AbstractButton && ((AbstractButton) c).getText() != null && !((AbstractButton) c).getText().isEmpty()) {
            return ((AbstractButton) c).getText();
        }
        if (c instanceof JLabel) {
            return ((JLabel) c).getText();
        }
        return c.getToolTipText() != null ? c.getToolTipText() : c.getName();
    }

    /**
     * Shows the overflow menu below the overflow button.
     */
    public void actionPerformed(ActionEvent e) {
        overflowMenu.show(overflowButton, 0, overflowButton.getHeight());
    }

    void dispose() {
        overflowButton.removeActionListener(this);
        clearOverflow();
    }
}

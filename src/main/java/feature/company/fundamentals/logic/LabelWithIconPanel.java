/*
 * A row with a text label followed by an info icon, where the icon shows only while a tooltip is
 * set. The panel answers tooltip requests itself. It works out from the label's width where the
 * icon sits, and returns the icon's tooltip only when the mouse is over it. It paints a highlight
 * fill while highlighted. Its preferred width is measured as if every label were bold, so the row
 * does not change width when the font weight changes.
 */
package feature.company.fundamentals.logic;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import veldaren.StyledComboPopup;

import jutils.StringUtils;

import trader.common.AppIcons;

class LabelWithIconPanel extends JPanel {

    final FieldDisplayPanel owner;

    private JLabel label;
    private JLabel iconLabel;

    /**
     * Only paintComponent reads this flag, and setHighlighted does not repaint, so a change shows
     * only at the next repaint.
     */
    private boolean highlighted;

    public void setHighlighted(boolean value) {
        highlighted = value;
    }

    public void setLabelText(String text) {
        label.setText(text);
    }

    public void setLabelFont(Font font) {
        label.setFont(font);
    }

    public void setLabelColor(Color color) {
        label.setForeground(color);
    }

    public LabelWithIconPanel(FieldDisplayPanel owner) {
        super();

        this.owner = owner;

        // A minimum of width 0 and height 16 lets the row shrink sideways without collapsing in
        // height.
        this.setMinimumSize(new Dimension(0, 16));

        label = new JLabel();
        label.setMinimumSize(new Dimension(0, 16));

        iconLabel = new JLabel();
        iconLabel.setIcon(AppIcons.INFO.getIcon());
        iconLabel.setVisible(false);

        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
        // BoxLayout does not use the constraint string; the order of the add calls sets the
        // layout: the label, a 3-pixel gap, then the icon.
        add(label, "Center");
        add(Box.createHorizontalStrut(3));
        add(iconLabel);
    }

    public void setTooltip(String tooltip) {
        // An empty tooltip hides the icon and clears its text, so getToolTipText then returns null
        // anywhere on the row.
        if (StringUtils.isEmpty(tooltip)) {
            iconLabel.setVisible(false);
            iconLabel.setToolTipText(null);
            return;
        }
        iconLabel.setVisible(true);
        iconLabel.setToolTipText(tooltip);
    }

    @Override
    public String getToolTipText(MouseEvent event) {
        // The icon position is worked out from the label rather than read from iconLabel's bounds.
        // For example, a left inset of 2, a label width of 40, label insets of 0 and an icon-text
        // gap of 4 give label_right_x 46. With no icon inset and a 16-pixel icon, the hover range
        // is then 46 to 62.
        int label_left_x = this.getInsets().left;
        Insets label_insets = label.getInsets();
        FontMetrics metrics = label.getFontMetrics(label.getFont());

        int label_width;
        // Before layout the label's width is 0, so the measured width of its text is used instead.
        if (label.getWidth() == 0) {
            label_width = metrics.stringWidth(label.getText());
        } else {
            label_width = label.getWidth();
        }

        int label_right_x = label_left_x
                + label_width
                + label_insets.left + label.getIconTextGap() + label_insets.right;

        int icon_left_x = label_right_x + iconLabel.getInsets().left;
        int icon_right_x = icon_left_x + iconLabel.getIcon().getIconWidth();

        boolean is_on_icon = icon_left_x <= event.getX() && event.getX() <= icon_right_x;

        // Both conditions must hold, so a hidden icon gives no tooltip even when the mouse is over
        // its area.
        if (iconLabel.isVisible() && is_on_icon) {
            return iconLabel.getToolTipText(event);
        }

        return null;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);

        if (this.highlighted) {
            Color old = g.getColor();
            try {
                Insets insets = getInsets();
                g.setColor(StyledComboPopup.HIGHLIGHT);
                // Fills from the inset origin using the full width and height. The finally block
                // restores the previous colour so that later painting with g is unaffected.
                g.fillRect(insets.left, insets.top, this.getWidth(), this.getHeight());
            } finally {
                g.setColor(old);
            }
        }
    }

    @Override
    public Dimension getPreferredSize() {
        // Only the height comes from the layout; the width is the sum of the children's widths
        // plus the left and right insets.
        Dimension dim_super = super.getPreferredSize();

        Insets extra = getInsets();
        int width = extra.left + extra.right;
        int height = dim_super.height;

        for (int i = 0; i < getComponentCount(); ++i) {
            // The cast requires every child to be a JComponent. That holds for the two labels and
            // the strut added in the constructor.
            JComponent comp = (JComponent) getComponent(i);

            // Hidden or disabled children add no width, so a hidden icon reserves no space.
            if (comp != null && comp.isVisible() && comp.isEnabled()) {
                // Clearing any fixed preferred size makes each child report its natural size.
                comp.setPreferredSize(null);

                Dimension d = comp.getPreferredSize();

                // Measure labels as bold so the width does not change when the font does.
                if (comp instanceof JLabel) {
                    JLabel label = (JLabel) comp;
                    Font font = label.getFont();
                    if (!font.isBold()) {
                        label.setFont(font.deriveFont(Font.BOLD));
                        try {
                            d = label.getPreferredSize();
                        } finally {
                            // The original font is put back in finally, even if measuring throws.
                            label.setFont(font);
                        }
                    }
                }
                width += d.width;
            }
        }

        return new Dimension(width, height);
    }
}

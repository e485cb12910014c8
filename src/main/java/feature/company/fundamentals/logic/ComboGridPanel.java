/*
 * Lays out the selector panel's secondary and tertiary combos side by side in a single
 * GridBagLayout row.
 */
package feature.company.fundamentals.logic;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JPanel;

class ComboGridPanel extends JPanel {

    final FundamentalsSelectorPanel panel;

    public ComboGridPanel(FundamentalsSelectorPanel panel) {

        super(new GridBagLayout());
        this.panel = panel;

        // Post-increment puts the secondary combo in column 0 and the tertiary combo in column 1.
        // A further cell added here would land to their right.
        int x = 0;

        addCell(FundamentalsSelectorPanel.getSecondaryCombo(panel), x++, 0, 1, 1, GridBagConstraints.WEST, 0);
        addCell(FundamentalsSelectorPanel.getTertiaryCombo(panel), x++, 0, 1, 1, GridBagConstraints.WEST, 0);
    }

    /**
     * Shortcut for the full overload with a left inset of 0.
     */
    private void addCell(JComponent c, int x, int y, int w, int h, int align, int fill) {

        addCell(c, x, y, w, h, align, fill, 0);
    }

    private void addCell(JComponent c, int x, int y, int w, int h, int align, int fill, int leftInset) {

        // Zero weights keep each cell at its preferred size. The insets add 3 pixels above, below
        // and to the right, plus the given left inset, and there is no internal padding.
        add(
                c,
                new GridBagConstraints(
                        x,
                        y,
                        w,
                        h,
                        0.0,
                        0.0,
                        align,
                        fill,
                        new Insets(3, leftInset, 3, 3),
                        0,
                        0));
    }
}

/*
 * Places two panels side by side on the blade background with a 5-pixel gap between them. A toggle
 * is passed on to each side that implements Toggleable.
 */
package feature.company.fundamentals.logic;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

import veldaren.plaf.BladeTitleBar;
import veldaren.plaf.Toggleable;

class PairedPanel extends JPanel implements Toggleable {

    private final JPanel primary;
    private final JPanel secondary;

    @Override
    public void setToggled(boolean value) {
        // The instanceof checks let any JPanel be paired; a side that is not Toggleable is skipped
        // and never sees the toggle.
        if (primary instanceof Toggleable) {
            ((Toggleable) primary).setToggled(value);
        }
        if (secondary instanceof Toggleable) {
            ((Toggleable) secondary).setToggled(value);
        }
    }

    public PairedPanel(JPanel primary, JPanel secondary) {
        super();

        this.primary = primary;
        this.secondary = secondary;

        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        setBackground(BladeTitleBar.getBladeBackground());

        add(primary);
        add(Box.createHorizontalStrut(5));
        add(secondary);

    }
}

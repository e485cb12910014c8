package jalrotor;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import jalrotor.def.AccountSpec;

import jutils.ViewMode;

import ji18n.Language;

/**
 * The account bar: a row that names the account shown, with an optional title before it.
 */
public class AccountView extends JPanel {
    public AccountView(ViewMode mode, AccountSpec spec, boolean showTitle) {
        super(new FlowLayout(FlowLayout.LEFT, 4, 2));
        if (showTitle)
            add(new JLabel(Language.get("Account")));
        add(new JLabel(spec == null ? "" : spec.getAccount()));
    }

    public void dispose() {
        removeAll();
    }
}

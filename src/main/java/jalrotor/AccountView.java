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


    // the selector of the account shown (when the view has a selection listener), else the account's name
    private javax.swing.JComboBox<AccountSpec> m_selector;
    private java.awt.event.ActionListener m_selection;
    private JLabel m_accountLabel;
    private boolean m_updating;

    /** An account bar; with a selection listener it lets the user choose the account (or all of them). */
    public AccountView(jutils.ViewStyle style, AccountSpec spec, boolean showTitle, java.awt.event.ActionListener selection) {
        super(new FlowLayout(FlowLayout.LEFT, 4, 2));
        if (showTitle)
            add(new JLabel(Language.get("Account")));
        m_selection = selection;
        if (selection != null) {
            m_selector = new javax.swing.JComboBox<AccountSpec>();
            m_selector.addActionListener(e -> onSelected());
            add(m_selector);
        } else {
            m_accountLabel = new JLabel(spec == null ? "" : spec.getAccount());
            add(m_accountLabel);
        }
        refresh();
    }

    /** Shows the session's accounts and the one shown now. */
    public void refresh() {
        jclient.AccountManager manager = jclient.ClientConfig.getInstance().getAccountManager();
        AccountSpec current = manager.getAccountSpec();
        if (m_accountLabel != null)
            m_accountLabel.setText(current == null ? "" : current.getAccount());
        if (m_selector == null)
            return;
        m_updating = true;
        try {
            m_selector.removeAllItems();
            java.util.List<String> accounts = manager.getAccounts();
            if (accounts.size() > 1)
                m_selector.addItem(AccountSpec.ALL);
            for (String account : accounts)
                m_selector.addItem(new AccountSpec(account));
            m_selector.setSelectedItem(current);
        } finally {
            m_updating = false;
        }
    }

    /** The account chosen in the selector; null without one. */
    public AccountSpec getSelectedSpec() { return m_selector == null ? null : (AccountSpec) m_selector.getSelectedItem(); }

    /** Chooses the account as the user would. */
    public void select(AccountSpec spec) {
        if (m_selector != null)
            m_selector.setSelectedItem(spec);
    }

    private void onSelected() {
        AccountSpec spec = getSelectedSpec();
        if (m_updating || spec == null || m_selection == null)
            return;
        m_selection.actionPerformed(new java.awt.event.ActionEvent(spec, java.awt.event.ActionEvent.ACTION_PERFORMED, spec.toString()));
    }
}

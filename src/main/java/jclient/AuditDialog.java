/*
 * Shows a non-modal dialog, titled with the audit tag, that names the session's current account at
 * its top.
 */
package jclient;

import java.awt.BorderLayout;

import javax.swing.JDialog;
import javax.swing.JLabel;

import ji18n.Language;

import trader.common.tag.Tags;

/**
 * The dialog for browsing the audit information of the account.
 */
public class AuditDialog extends JDialog
{
  public AuditDialog(MainFrame owner)
  {
    // False makes the dialog modeless, so the main window stays usable while it is open.
    super(owner, Tags.AUDIT.getText(), false);
    getContentPane().add(new JLabel(Language.get("Audit_Account") + " " + ClientConfig.getInstance().getAccount().getName()), BorderLayout.NORTH);
    setSize(500, 300);
    // Runs after setSize because centring uses the dialog's current size.
    setLocationRelativeTo(owner);
  }
}

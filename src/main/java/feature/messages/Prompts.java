package feature.messages;

import jclient.ClientConfig;

import ji18n.Language;

import jutils.StringUtils;

/**
 * The program's yes/no questions; each is asked with the text of its key.
 */
public enum Prompts
{
  CANCEL_ORDERS,
  SUBSCRIBE;

  /** Asks the question over the main window; true for yes. */
  public boolean ask()
  {
    return StringUtils.ask(ClientConfig.getMainComponent(), Language.get(name()));
  }

  /** Asks the question over the main window with Yes and No, Yes preselected when yesDefault; true for yes. */
  public boolean confirm(boolean yesDefault)
  {
    Object[] options = { Language.get("Yes"), Language.get("No") };
    javax.swing.JOptionPane pane = new javax.swing.JOptionPane(Language.get(name()), javax.swing.JOptionPane.QUESTION_MESSAGE,
        javax.swing.JOptionPane.YES_NO_OPTION, null, options, options[yesDefault ? 0 : 1]);
    javax.swing.JDialog dialog = pane.createDialog(ClientConfig.getMainComponent(), null);
    dialog.setVisible(true);
    dialog.dispose();
    Object value = pane.getValue();
    return options[0].equals(value) || Integer.valueOf(javax.swing.JOptionPane.YES_OPTION).equals(value);
  }
}

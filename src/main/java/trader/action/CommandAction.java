/*
 * Swing action labelled with a command type's tag text; when fired, it asks the client config's
 * page opener to open the page named by that tag for the records selected at that moment.
 */
package trader.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JMenuItem;

import jclient.ClientConfig;
import jclient.page.NamedPage;

import trader.common.CommandTypes;

/**
 * Runs a command: opens the command's page for the selected contracts.
 */
public class CommandAction extends AbstractAction
{
  private final CommandTypes m_type;

  public CommandAction(CommandTypes type)
  {
    super(type.getTag().getText());
    m_type = type;
  }

  public CommandTypes getType() { return m_type; }

  public JMenuItem toMenuItem()
  {
    // Each call makes a new menu item bound to this same action.
    return new JMenuItem(this);
  }

  public void actionPerformed(ActionEvent e)
  {
    // The event is ignored, and the selection is read each time the action fires, not when it is
    // built.
    ClientConfig config = ClientConfig.getInstance();
    config.getPageOpener().openPage(new NamedPage(m_type.getTag()), config.selectionTracker().getSelectedRecords());
  }
}

/*
 * Trading-mode hotkey action that works on the selection: it passes the source window's selection
 * to a CrossTicketHandler through the inherited invokeForSelection.
 */
package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.ClientConfig;

import trader.common.tag.Tag;

/**
 * Opens a cross ticket for the selected contracts.
 */
public class CreateCrossTicketAction extends HotkeyAction
{
  public CreateCrossTicketAction()
  {
    super(new Tag("Create_Cross_Ticket"), true, ApplicationMode.TRADING);
  }

  public void performAction(ClientConfig config, Component source) throws HotkeyException
  {
    // invokeForSelection throws HotkeyException when no hotkey handler is found above the source,
    // so the handler never runs without one.
    invokeForSelection(source, new CrossTicketHandler(this));
  }
}

package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.ClientConfig;

import trader.common.tag.Tag;

/**
 * Opens the blotter for the selected contract.
 */
public class OpenBlotterAction extends HotkeyAction
{
  public OpenBlotterAction()
  {
    super(new Tag("Open_Blotter"), true, ApplicationMode.TRADING);
  }

  public void performAction(ClientConfig config, Component source) throws HotkeyException
  {
    invokeForSelection(source, new BlotterHandler(this));
  }

  /** Makes the ticker menu items of this action. */
  public static final ActionFactory FACTORY = new ActionFactory(OpenBlotterAction::new);
}

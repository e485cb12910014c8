/*
 * Runs an OrderWizardHandler over the source's selection in trading mode. Unlike the page actions,
 * the handler is also given the source component itself.
 */
package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.ClientConfig;

import trader.common.tag.Tag;

/**
 * Opens the order wizard for the selected contracts.
 */
public class ShowOrderWizardAction extends HotkeyAction
{
  public ShowOrderWizardAction()
  {
    super(new Tag("Show_Order_Wizard"), true, ApplicationMode.TRADING);
  }

  public void performAction(ClientConfig config, Component source) throws HotkeyException
  {
    invokeForSelection(source, new OrderWizardHandler(this, source));
  }
}

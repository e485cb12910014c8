package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.ClientConfig;

import trader.common.tag.HeaderTags;

/**
 * Switches the selected contract to its underlying: the window shows the underlying instead.
 */
public class UnderlyingAction extends HotkeyAction
{
  public UnderlyingAction()
  {
    super(HeaderTags.UNDERLYING, true, ApplicationMode.FINANCIAL_DATA);
  }

  public void performAction(ClientConfig config, Component source) throws HotkeyException
  {
    invokeForSelection(source, (handler, select) -> handler.switchToUnderlying(select));
  }
}

/*
 * Hotkey action for financial data mode that opens the settings dialog on the quote details
 * settings, passing the facade's window along; createItem wraps it with the settings header tag
 * and icon.
 */
package trader.quotedetails;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.ClientConfig;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;

import trader.action.ActionItem;
import trader.common.Icons;
import trader.common.tag.HeaderTags;

public class QuoteDetailsConfigAction
  extends HotkeyAction
{
  public QuoteDetailsConfigAction(QuoteDetailsFacade facade)
  {
    super(HeaderTags.QUOTE_DETAILS_SETTINGS.getKey(), ApplicationMode.FINANCIAL_DATA);
    this.m_facade = facade;
  }
  
  private final QuoteDetailsFacade m_facade;
  
  @Override
  public void performAction(ClientConfig config, Component component)
  {
    // The two names select the place in the settings dialog where it opens.
    config.getSettingsDialog().open("Quote_Details", "Settings", this.m_facade.getWindow());
  }
  
  /**
   * Shows the header tag's text, while the constructor registers the action under the tag's key.
   */
  @Override
  public String getName()
  {
    return HeaderTags.QUOTE_DETAILS_SETTINGS.getText();
  }
  
  public static ActionItem createItem(HotkeyMgr mgr, QuoteDetailsFacade facade)
  {
    return new ActionItem(mgr, new QuoteDetailsConfigAction(facade), HeaderTags.QUOTE_DETAILS_SETTINGS, Icons.SETTINGS);
  }
}

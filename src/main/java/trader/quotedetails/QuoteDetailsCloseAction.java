/*
 * Hotkey action for financial data mode that closes the quote details window by disposing the
 * facade's TabWindow; createItem wraps it in an ActionItem with the close header tag and the close
 * icon.
 */
package trader.quotedetails;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.ClientConfig;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;

import ji18n.Language;

import trader.action.ActionItem;
import trader.common.Icons;
import trader.common.tag.HeaderTags;
import trader.tab.TabWindow;

public class QuoteDetailsCloseAction
  extends HotkeyAction
{
  public QuoteDetailsCloseAction(QuoteDetailsFacade facade)
  {
    super(NAME, ApplicationMode.FINANCIAL_DATA);
    this.m_facade = facade;
  }
  
  private final QuoteDetailsFacade m_facade;
  
  @Override
  public void performAction(ClientConfig config, Component component)
  {
    TabWindow window = this.m_facade.getWindow();
    // With FLAG at 0, nothing happens while the facade has no window.
    if (QuoteDetailsFacade.FLAG == 0)
    {
      if (window == null) {
        return;
      }
      window = this.m_facade.getWindow();
    }
    window.dispose();
  }
  
  /**
   * Shows the translated NAME, while the constructor registers the action under the untranslated
   * key.
   */
  @Override
  public String getName()
  {
    return Language.translate(NAME);
  }
  
  public static ActionItem createItem(HotkeyMgr mgr, QuoteDetailsFacade facade)
  {
    return new ActionItem(mgr, new QuoteDetailsCloseAction(facade), HeaderTags.CLOSE_QUOTE_DETAILS, Icons.CLOSE);
  }
  
  /**
   * Key of the close header tag, shared by the constructor and getName.
   */
  public static String NAME = HeaderTags.CLOSE_QUOTE_DETAILS.getKey();
}

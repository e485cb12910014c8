package jclient.page;

/**
 * The page commands of the ticker menu's items.
 */
public class PageCommands
{
  public static final PageCommand ALARM = new PageCommand(Page.ALARM);
  public static final PageCommand TRADE = new PageCommand(Page.TRADE);
}

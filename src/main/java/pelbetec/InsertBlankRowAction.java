package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.ClientConfig;
import jclient.Page;

import trader.common.tag.Tag;

/**
 * Inserts a blank row above the selected row of a quote page (at the end without a selection).
 */
public class InsertBlankRowAction extends HotkeyAction
{
  public static final ActionFactory FACTORY = new ActionFactory(InsertBlankRowAction::new);

  public InsertBlankRowAction()
  {
    super(new Tag("Insert_Blank_Row"), true, ApplicationMode.FINANCIAL_DATA);
  }

  public void performAction(ClientConfig config, Component source) throws HotkeyException
  {
    Page page = PageRows.pageOf(source);
    if (page == null)
      throw new HotkeyException("no quote page for " + source);
    page.insertRow(PageRows.selectedIndex(source));
  }
}

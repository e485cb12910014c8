package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.ClientConfig;
import jclient.RowEntry;

import trader.common.tag.Tag;

/**
 * Empties the selected rows of a quote page: their contracts go, the rows stay blank.
 */
public class ClearRowAction extends HotkeyAction
{
  public static final ActionFactory FACTORY = new ActionFactory(ClearRowAction::new);

  public ClearRowAction()
  {
    super(new Tag("Clear_Row"), true, ApplicationMode.FINANCIAL_DATA);
  }

  public void performAction(ClientConfig config, Component source) throws HotkeyException
  {
    for (RowEntry row : PageRows.selectedRows(source))
    {
      row.unbindRecord();
      row.refresh();
    }
  }
}

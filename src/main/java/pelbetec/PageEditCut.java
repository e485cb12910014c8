/*
 * Cuts the selected rows of the source's quote page: their symbols go to the clipboard through
 * PageEditCopy, then each selected row's record is unbound and the row refreshed, so the rows stay
 * in place.
 */
package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.ClientConfig;
import jclient.RowEntry;

import trader.common.tag.Tag;

/**
 * Copies the selected rows' contracts to the clipboard and empties the rows.
 */
public class PageEditCut extends HotkeyAction
{
  public static final ActionFactory FACTORY = new ActionFactory(PageEditCut::new);

  public PageEditCut()
  {
    super(new Tag("Cut"), true, ApplicationMode.FINANCIAL_DATA);
  }

  public void performAction(ClientConfig config, Component source) throws HotkeyException
  {
    // The copy reads each row's record, so it has to run before the loop unbinds them.
    new PageEditCopy().copy(veldaren.ClipboardSupport.getClipboard(), source);
    for (RowEntry row : PageRows.selectedRows(source))
    {
      row.unbindRecord();
      row.refresh();
    }
  }
}

package pelbetec;

import java.awt.Component;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;

import jclient.ApplicationMode;
import jclient.ClientConfig;
import jclient.Record;
import jclient.RowEntry;

import trader.common.tag.Tag;

/**
 * Copies the contracts of the selected rows to the clipboard, one symbol a line.
 */
public class PageEditCopy extends HotkeyAction
{
  public static final ActionFactory FACTORY = new ActionFactory(PageEditCopy::new);

  public PageEditCopy()
  {
    super(new Tag("Copy"), true, ApplicationMode.FINANCIAL_DATA);
  }

  /** Copies the selected contracts of the component's page; nothing without a selection. */
  public void copy(Clipboard clipboard, Component component)
  {
    StringBuilder text = new StringBuilder();
    for (RowEntry row : PageRows.selectedRows(component))
    {
      Record r = row.getRecord();
      if (r != null)
        text.append(text.length() > 0 ? "\n" : "").append(r.getSymbol());
    }
    if (text.length() > 0)
      clipboard.setContents(new StringSelection(text.toString()), null);
  }

  public void performAction(ClientConfig config, Component source) throws HotkeyException
  {
    copy(veldaren.ClipboardSupport.getClipboard(), source);
  }
}

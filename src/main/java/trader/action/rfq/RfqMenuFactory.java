package trader.action.rfq;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import jclient.ClientConfig;
import jclient.Record;
import jclient.Refreshable;
import jclient.page.Page;

import trader.common.tag.HeaderTags;

import veldaren.LabelMenu;

/**
 * Makes the request-for-quote menu of the ticker menu: it asks for a quote for the selected
 * contract (opening the RFQ page for it), and is enabled only while a contract is selected.
 */
public class RfqMenuFactory
{
  public LabelMenu createMenu()
  {
    return new RfqMenu();
  }

  private static class RfqMenu extends LabelMenu implements Refreshable
  {
    RfqMenu()
    {
      super(HeaderTags.RFQ);
      add(new AbstractAction(HeaderTags.REQUEST_QUOTE.getText())
      {
        public void actionPerformed(ActionEvent e)
        {
          Record record = ClientConfig.getInstance().getTickerSelection().getSelectedRecord();
          ClientConfig.getInstance().getPageOpener().openPage(Page.RFQ, record == null ? new Record[0] : new Record[] { record });
        }
      });
    }

    /** Enabled while a resolved contract is selected. */
    public void refresh()
    {
      setEnabled(!Record.isPlaceholder(ClientConfig.getInstance().getTickerSelection().getSelectedRecord()));
    }
  }
}

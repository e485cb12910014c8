package trader.common.ui;

import jclient.Record;

import jutils.StringUtils;

import feature.disaster.RestorableContent;

import trader.common.data.ContractCallback;
import trader.quotedetails.QuoteDetailsFacade;
import trader.tab.TabWindow;

/**
 * Binds restored quote details content to its window: the window gets its linked/unlinked
 * watermark, and the saved contract is looked up and shown there; without one the window stays
 * empty.
 */
public class ContentBinder
{
  public static void bind(RestorableContent content, final TabWindow window, final QuoteDetailsFacade facade)
  {
    WaterMarkHelper.installQuoteDetails((trader.quotedetails.QuoteDetailsContent)facade.getTabClient(), window, facade);
    content.requestContract(new ContractCallback()
    {
      public void onContract(final Record record)
      {
        StringUtils.runLater(new Runnable()
        {
          public void run()
          {
            facade.setContract(record);
          }
        });
      }

      public void onError(String reason)
      {
        StringUtils.log("Quote details window " + window.getTitle() + " restored empty: " + reason);
      }
    });
  }
}

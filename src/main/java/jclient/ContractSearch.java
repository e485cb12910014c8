package jclient;

import java.awt.Component;

import jclient.selectmenu.ContractMenuFlavour;

import jsecdef.ContractLookupListener;
import jsecdef.LookupRequest;
import jsecdef.NewsTopicItem;
import jsecdef.ResultCallback;
import jsecdef.TopicList;

import jutils.StringUtils;

/**
 * Searches contracts by a typed symbol: a single match is taken at once, several are offered in a
 * menu on the component. The contract taken comes to the callback as a topic of a topic list; a
 * failed search is shown to the user.
 */
public class ContractSearch
{
  public static void search(String text, final ResultCallback callback, final Component component, ContractMenuFlavour flavour)
  {
    ContractMenus.show(text, null, true, new LookupRequest(null, new ContractLookupListener() {
      public void onLookupFailed(String message)
      {
        StringUtils.showMessage(component, message);
      }

      public void onContractsFound(Record[] contracts)
      {
        TopicList topics = new TopicList();
        for (Record r : contracts)
          topics.add(new NewsTopicItem(r.getSymbol(), r.getName(), jcolumn.style.StyleDecoratedRenderer.getTextContractDesc(r), r.getSymbol(), 1, r.getConid()));
        callback.onResult(null, topics, null);
      }
    }), component, null, flavour, null);
  }
}

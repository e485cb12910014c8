/*
 * Opens the mutual fund dialog without using the source, handler or selection: it sends a query
 * for the mutual fund field set, and the callback collects each returned topic's code into a list
 * of names before building the dialog from them.
 */
package pelbetec;

import java.awt.Component;

import jclient.ClientConfig;
import jclient.Record;
import jclient.page.Page;

import pelbetec.selection.SelectionItem;

import trader.common.hotkey.HotkeyHandler;

/**
 * Opens the mutual fund browser: the fund families are asked from the server first, then the
 * browser offers them.
 */
class MutualFundsHandler implements SelectionTask
{
  final ShowMutualFundsAction action;

  MutualFundsHandler(ShowMutualFundsAction action)
  {
    this.action = action;
  }

  public void run(Component source, HotkeyHandler handler, SelectionItem[] items)
  {
    jfix.Query2 families = new jfix.Query2();
    families.setFieldSet(jfix.FieldSet.MUTUAL_FUNDS);
    // The dialog is built only inside the response callback, after the server answers; when
    // createFor returns null, nothing is shown.
    ClientConfig.getInstance().sendRequest(families, (response, config, frame) -> {
      java.util.ArrayList<String> names = new java.util.ArrayList<String>();
      for (Object topic : response.getTopicList())
        names.add(((jsecdef.NewsTopicItem)topic).getCode());
      belvalio.MutualFundDlg dialog = belvalio.MutualFundDlg.createFor(names);
      if (dialog != null)
        dialog.setVisible(true);
    });
  }
}

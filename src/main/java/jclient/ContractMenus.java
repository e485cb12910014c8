package jclient;

import java.awt.Component;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuListener;

import jclient.selectmenu.ContractMenuFlavour;

import jsecdef.ContractLookupListener;
import jsecdef.LookupRequest;

/**
 * Contract menus: the contracts that match a typed symbol are looked up and offered in a popup menu;
 * the one picked goes to the request's listener.
 */
public class ContractMenus
{
  /**
   * Looks up the contracts of the text and lets the user pick one.
   * @param current the contract shown now; it is marked in the menu; may be null
   * @param pickSingle when exactly one contract matches, it is taken without a menu
   * @param invoker the component the menu opens on
   * @param location where the menu opens in the invoker; null for below it
   * @param popupListener hears the menu open and close; may be null
   */
  public static void show(String text, final Record current, final boolean pickSingle, final LookupRequest request,
      final Component invoker, final Point location, ContractMenuFlavour flavour, final PopupMenuListener popupListener)
  {
    ClientConfig.getInstance().getContractLoader().requestSymbol(text, flavour.name(), new ContractLookupListener() {
      public void onLookupFailed(String message)
      {
        request.getListener().onLookupFailed(message);
      }

      public void onContractsFound(Record[] contracts)
      {
        if (pickSingle && contracts.length == 1)
          request.getListener().onContractsFound(contracts);
        else
          createMenu(contracts, current, request.getListener(), popupListener).show(invoker,
              location != null ? location.x : 0, location != null ? location.y : invoker.getHeight());
      }
    });
  }

  private static JPopupMenu createMenu(Record[] contracts, Record current, final ContractLookupListener listener, PopupMenuListener popupListener)
  {
    JPopupMenu menu = new JPopupMenu();
    if (popupListener != null)
      menu.addPopupMenuListener(popupListener);
    for (final Record r : contracts)
    {
      JMenuItem item = new JMenuItem(labelOf(r));
      if (r == current)
        item.setFont(item.getFont().deriveFont(Font.BOLD));
      item.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) { listener.onContractsFound(new Record[] { r }); }
      });
      menu.add(item);
    }
    return menu;
  }

  /** The contract's fields, as a ticker with its exchange, then type, expiry and strike. */
  private static String labelOf(Record r)
  {
    StringBuilder sb = new StringBuilder();
    for (ContractFieldTag tag : r.getContractFieldTags())
    {
      String s = tag.textOf(r);
      if (s.length() > 0)
        sb.append(sb.length() > 0 ? " " : "").append(s);
    }
    return sb.toString();
  }

  /** Looks up the contracts of the text and gives the one the user picks (or the only one) to the window. */
  public static void show(String text, final trader.common.data.table.TableOwner owner, Component invoker, ContractMenuFlavour flavour)
  {
    show(text, null, true, new LookupRequest(null, new ContractLookupListener() {
      public void onLookupFailed(String message) { jutils.StringUtils.warn("No contract for " + message); }

      public void onContractsFound(Record[] contracts)
      {
        if (contracts.length > 0 && owner.isContractValid(contracts[0]))
          owner.setContract(contracts[0], ContractTarget.PRIMARY);
      }
    }), invoker, null, flavour, null);
  }
}

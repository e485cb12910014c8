package jclient;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import jcomb.ComboLeg;

import jfix.ArConidExchangePair;
import jfix.ConidExchangePair;

import ji18n.Language;

import jsecdef.DefinitionRequest;

import trader.common.tag.HeaderTags;
import trader.common.tag.Tags;

/**
 * The details of orders in HTML: each order's side, size and state with a link for its contract
 * and for each leg of a combo (the link's text is the contract id: activated, the contract's
 * details come from the server and show in their window), and a link that adds the orders' fills.
 * The contracts' security definitions are loaded for the window first.
 */
@SuppressWarnings("serial")
public class OrderDetailsPane extends JEditorPane implements DefinitionView
{
  private final ClientConfig m_context;
  private final List<Order> m_orders;
  private final Map<Integer, Record> m_definitions = new HashMap<Integer, Record>();
  private boolean m_moreInfo;

  public OrderDetailsPane(ClientConfig context, List<Order> orders)
  {
    super("text/html", "");
    setEditable(false);
    m_context = context;
    m_orders = orders;
    addHyperlinkListener(new HyperlinkHandler(this));
  }

  /** Shows the orders' details in a window over the component; returns the pane. */
  public static OrderDetailsPane show(Component parent, List<Order> orders)
  {
    OrderDetailsPane pane = new OrderDetailsPane(ClientConfig.getInstance(), orders);
    Window owner = parent == null ? null : SwingUtilities.getWindowAncestor(parent);
    JDialog dialog = new JDialog(owner, HeaderTags.ORDER_DETAILS.getText());
    dialog.getContentPane().add(new JScrollPane(pane), BorderLayout.CENTER);
    dialog.setSize(480, 320);
    dialog.setLocationRelativeTo(parent);
    pane.showDefinitions(new Record[0]);
    dialog.setVisible(true);
    pane.load(dialog);
    return pane;
  }

  /** Loads the definitions of the orders' contracts and legs for the window. */
  void load(Window window)
  {
    ArConidExchangePair pairs = new ArConidExchangePair();
    for (Order order : m_orders) {
      add(pairs, order.getContract());
      if (order.isCombo() && order.getComboLegs() != null)
        for (ComboLeg leg : order.getComboLegs())
          add(pairs, leg.getContract());
    }
    DefinitionLoadedHandler loader = new DefinitionLoadedHandler(this, window, new DefinitionRequest(pairs));
    loader.start();
  }

  private static void add(ArConidExchangePair pairs, Record contract)
  {
    if (contract != null && contract.getConid() != 0)
      pairs.add(new ConidExchangePair(contract.getConid(), contract.getExchange()));
  }

  public void showDefinitions(Record[] records)
  {
    for (Record r : records)
      m_definitions.put(r.getConid(), r);
    StringBuilder html = new StringBuilder("<html><body>");
    for (Order order : m_orders) {
      html.append("<p><b>").append(Language.get(order.getSide() == ClientOrder.BUY ? "Buy" : "Sell")).append(' ')
          .append(order.getSize()).append("</b> ");
      link(html, order.getContract());
      html.append(" (").append(Language.get(order.isInactive() ? "Inactive" : "Active")).append(')');
      if (order.isCombo() && order.getComboLegs() != null)
        for (ComboLeg leg : order.getComboLegs()) {
          html.append("<br>&nbsp;&nbsp;").append(leg.isBuy() ? "+" : "-").append(leg.getQuantityRatio()).append(' ');
          link(html, leg.getContract());
        }
      if (m_moreInfo)
        html.append("<br>").append(Language.get("Order_Id")).append(": ").append(order.getOrderId()).append(", ")
            .append(Language.get("Filled")).append(": ").append(order.getFilled()).append(" @ ").append(order.getAveragePrice());
      html.append("</p>");
    }
    if (!m_moreInfo)
      html.append("<p><a href=\"").append(Tags.MORE_INFO.getKey()).append("\">").append(Tags.MORE_INFO.getText()).append("</a></p>");
    setText(html.append("</body></html>").toString());
  }

  // the contract's symbol and name (from its definition when loaded), linked by its id
  private void link(StringBuilder html, Record contract)
  {
    if (contract == null)
      return;
    Record def = m_definitions.containsKey(contract.getConid()) ? m_definitions.get(contract.getConid()) : contract;
    html.append("<a href=\"").append(contract.getConid()).append("\">").append(def.getSymbol()).append("</a> ").append(def.getName());
  }

  /** Adds the orders' ids and fills to the details (the "more info" link). */
  static void showMoreInfo(OrderDetailsPane pane)
  {
    pane.m_moreInfo = true;
    pane.showDefinitions(new Record[0]);
  }

  static ClientConfig getContext(OrderDetailsPane pane) { return pane.m_context; }
}

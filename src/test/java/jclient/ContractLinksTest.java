/*
 * Exercises contract links against a connected program. The first test opens the order details
 * pane for an order whose record carries only a contract id. It waits for the contract's
 * definition to appear in the pane's text, then activates that contract's link and expects a tab
 * window to show its details. It then activates the more-info link and expects the order's fields.
 * The second test switches an option's contract task to its underlying, and tries the same for a
 * stock, which gets an error. Both tests use the shared callback helper, which puts either outcome
 * into one reference.
 */
package jclient;

import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;

import org.junit.Test;

import jfix.FieldSet;
import jfix.FixOrderState;

import trader.common.data.ContractCallback;
import trader.tab.TabWindow;

import twslaunch.Program;

/**
 * Links to contracts: the order details load their contracts' definitions for their window and a
 * contract's link shows its details from the server; a contract switches to its underlying.
 */
public class ContractLinksTest extends Program.Connected
{
  @Test
  public void theOrderDetailsLoadTheirContractsAndALinkShowsItsDetails() throws Exception {
    // an order of a contract that the session knows by its id only
    Order order = new Order(new Record(5001, "", FieldSet.NONE, "SMART", ""), false, true, FixOrderState.SUBMITTED);
    order.setSide(ClientOrder.BUY);
    order.setSize(100);
    OrderDetailsPane pane = Program.onEdt(() -> OrderDetailsPane.show(null, Collections.singletonList(order)));
    Program.waitFor(() -> text(pane).contains("QRVX Quorvex Software Inc"));

    // The link's description is the contract id as text, with no URL, so the pane has to resolve
    // the contract from that id.
    Program.onEdt(() -> pane.fireHyperlinkUpdate(new HyperlinkEvent(pane, HyperlinkEvent.EventType.ACTIVATED, null, "5001")));
    Program.waitFor(() -> detailsShown("Quorvex Software Inc") && detailsShown("NASDAQ"));

    // After the more-info key is activated, the pane's text gains the order's field labels, such
    // as Order_Id.
    Program.onEdt(() -> pane.fireHyperlinkUpdate(new HyperlinkEvent(pane, HyperlinkEvent.EventType.ACTIVATED, null,
        trader.common.tag.Tags.MORE_INFO.getKey())));
    Program.waitFor(() -> text(pane).contains("Order_Id"));
  }

  @Test
  public void aContractSwitchesToItsUnderlying() throws Exception {
    contract(7001);
    AtomicReference<Object> answer = new AtomicReference<Object>();
    EditContractTask option = m_config.getContractTask(7001);
    Program.onEdt(() -> option.switchToUnderlying(callback(answer)));
    Program.waitFor(() -> answer.get() != null);
    assertEquals(5001, ((Record) answer.get()).getConid());
    // The task's own contract is replaced too, not only the record handed to the callback.
    assertEquals(5001, option.getContract().getConid());

    // a stock has none
    answer.set(null);
    Program.onEdt(() -> m_config.getContractTask(5001).switchToUnderlying(callback(answer)));
    Program.waitFor(() -> answer.get() != null);
    // An error arrives through onError as a plain String, so it is compared as text, not cast to
    // Record.
    assertEquals("Can't get any EC for conid 5001", answer.get());
  }

  /**
   * A Record on success and a String reason on failure share one reference, so waiting for
   * non-null covers both outcomes.
   */
  private static ContractCallback callback(AtomicReference<Object> answer) {
    return new ContractCallback() {
      public void onContract(Record record) { answer.set(record); }

      public void onError(String reason) { answer.set(reason); }
    };
  }

  private static String text(JEditorPane pane) {
    try {
      // The HTML view keeps non-breaking spaces, which become plain spaces here so that contains()
      // matches the text as typed.
      return pane.getDocument().getText(0, pane.getDocument().getLength()).replace('\u00a0', ' ');
    } catch (javax.swing.text.BadLocationException e) {
      throw new IllegalStateException(e);
    }
  }

  // a window of the program shows the text in an HTML view
  private static boolean detailsShown(String text) {
    // Only a showing tab window with an editor pane containing the text counts as the details
    // being shown.
    for (Window w : Window.getWindows())
      if (w instanceof TabWindow && w.isShowing() && Program.find(w, JEditorPane.class, p -> text(p).contains(text)) != null)
        return true;
    return false;
  }
}

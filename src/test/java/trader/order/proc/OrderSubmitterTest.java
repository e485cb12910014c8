/*
 * Each test places buy orders, answers the dialogs they raise in the order they appear, then waits
 * on the callbacks and the account's positions. Answers arrive through OrderRequest callbacks into
 * an AtomicReference, which stays null until the submitter reports. Setting the size limit to 5
 * makes the 10-share orders of those tests trip the size check. Batch calls, which open modal
 * dialogs, run on a separate thread so the test thread stays free to answer them.
 */
package trader.order.proc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JOptionPane;

import org.junit.Before;
import org.junit.Test;

import ji18n.Language;

import jclient.ClientOrder;
import jclient.OrderRequest;
import jclient.OrderT;
import jclient.Record;

import trader.order.confirm.MouseHandler;
import trader.tab.OrderTicketBase;

import twslaunch.Program;

/**
 * Orders from a ticket go through the submission checks to the stand-in: a warned order is
 * confirmed and filled, a restricted one is refused with its reason; a batch confirmation asks
 * about every warning kind of all its orders.
 */
public class OrderSubmitterTest extends Program.Connected
{
  @Before
  public void waitForPositions() throws Exception {
    // The 5001 position starts at 300, and later checks of 310 are this plus a filled buy of 10,
    // so no test may start before the account's positions have arrived.
    Program.waitFor(() -> m_config.getAccountManager().getPosition("DU100001", 5001) == 300);
  }

  /** Submits through a ticket; the answer ("accepted" or the reason) goes into the reference. */
  private AtomicReference<String> submit(Record record, String action, int quantity) throws Exception {
    AtomicReference<String> answer = new AtomicReference<String>();
    // The ticket is built and submitted on the event thread; the returned reference is filled only
    // when a callback fires, so callers poll it rather than read it at once.
    Program.onEdt(() -> new OrderTicketBase(record, m_config.getMainFrame()).submit(action, quantity, callback(answer)));
    return answer;
  }

  /** Puts the answer ("accepted" or the reason) into the reference. */
  private static OrderRequest.Callback callback(AtomicReference<String> answer) {
    return new OrderRequest.Callback() {
      public void onAccepted(OrderRequest request) { answer.set("accepted"); }

      // A reason replaces whatever the reference held, so a later callback overwrites an earlier
      // one; the restricted-order test expects the not-transmitted message here.
      public void onError(OrderRequest request, String reason) { answer.set(reason); }
    };
  }

  @Test
  public void aTicketOrderWithAWarningIsConfirmedFilledAndChangesThePosition() throws Exception {
    Record record = contract(5001);
    // A limit of 5 below the order's 10 shares raises the warnings dialog that is answered next
    // with Transmit.
    m_config.getSettings().getOrderPrecautions().setSizeLimit(5);
    AtomicReference<String> answer = submit(record, "BUY", 10);
    MouseHandler dialog = Program.waitForComponent(MouseHandler.class);
    Program.onEdt(() -> Program.button(dialog, Language.get("Transmit")).doClick());
    Program.waitFor(() -> "accepted".equals(answer.get()));
    Program.waitFor(() -> m_config.getAccountManager().getPosition("DU100001", 5001) == 310);
  }

  @Test
  public void aRestrictedOrderIsRefusedWithItsReason() throws Exception {
    Record calendar = contract(8901);
    AtomicReference<String> answer = submit(calendar, "BUY", 1);
    // The not-tradable notice is acknowledged first; only then does the callback report the
    // refusal, and the 8901 position stays 0.
    assertTrue(Program.answer(JOptionPane.OK_OPTION).startsWith(Language.get("Contract_not_tradable")));
    Program.waitFor(() -> answer.get() != null);
    assertEquals(Language.get("Order_not_transmitted"), answer.get());
    assertEquals(0, m_config.getAccountManager().getPosition("DU100001", 8901), 0);
  }

  @Test
  public void theOrdersOfSeveralContractsAreConfirmedOnceAsABatchAndFilled() throws Exception {
    Record first = contract(5001), second = contract(5002);
    m_config.getSettings().getOrderPrecautions().setSizeLimit(5);
    AtomicReference<String> a = new AtomicReference<String>(), b = new AtomicReference<String>();
    // Both requests go to submitOrders together, so their warnings are asked once for the batch
    // rather than once per order.
    OrderRequest[] requests = { request(first, a), request(second, b) };
    new Thread(() -> {
      try {
        Program.onEdt(() -> m_config.submitOrders(requests, null));
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    }).start();
    // The aggregated warnings come in this order: no market data first, answered OK, then size,
    // answered Yes.
    assertEquals(Language.get("No_Market_Data_Warning_Aggregated"), Program.answer(JOptionPane.OK_OPTION));
    assertEquals(Language.get("Size_Violation_Aggregated"), Program.answer(JOptionPane.YES_OPTION));
    // the confirmed warnings are not asked again for each order
    Program.waitFor(() -> "accepted".equals(a.get()) && "accepted".equals(b.get()));
    Program.waitFor(() -> m_config.getAccountManager().getPosition("DU100001", 5001) == 310
        && m_config.getAccountManager().getPosition("DU100001", 5002) == 10);
  }

  private static OrderRequest request(Record record, AtomicReference<String> answer) {
    // One leg with ratio 1 per request at 10 shares each, so 5001 goes from 300 to 310 and 5002
    // ends at 10.
    return new OrderRequest("BUY", 10, new Record[] { record }, new int[] { 1 }, callback(answer));
  }

  @Test
  public void aBatchIsAskedAboutTheWarningsOfAllItsOrders() throws Exception {
    Record cheap = contract(5004);
    Record stock = contract(5001);
    m_config.getSettings().getOrderPrecautions().setSizeLimit(5);
    jalrotor.def.AccountSpec account = new jalrotor.def.AccountSpec("DU100001");
    // A limit of 0.555 raises both the penny-price and the tick warnings; the 10-share market
    // order raises the size warning.
    OrderT penny = new OrderT(account, cheap, ClientOrder.BUY, 1, ClientOrder.LIMIT, 0.555);
    OrderT large = new OrderT(account, stock, ClientOrder.BUY, 10, ClientOrder.MARKET, 0);
    OrderSubmitter submitter = m_config.getOrderSubmitter();
    AtomicReference<Boolean> confirmed = new AtomicReference<Boolean>();
    new Thread(() -> {
      try {
        confirmed.set(Program.onEdt(() -> submitter.confirmBatch(new OrderT[] { penny, large })));
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    }).start();
    // Each Program.answer takes the next dialog, so these four asserts pin the order in which the
    // batch asks.
    assertEquals(Language.get("Penny_price_warning"), Program.answer(JOptionPane.YES_OPTION));
    assertEquals(Language.get("No_Market_Data_Warning_Aggregated"), Program.answer(JOptionPane.OK_OPTION));
    // the penny price is no multiple of the tick either; the size warning is the second order's
    assertEquals(Language.get("Tick_Violation_Aggreagated"), Program.answer(JOptionPane.YES_OPTION));
    assertEquals(Language.get("Size_Violation_Aggregated"), Program.answer(JOptionPane.YES_OPTION));
    Program.waitFor(() -> confirmed.get() != null);
    assertTrue(confirmed.get());
    // Confirming the aggregated size warning flags both orders of the batch, not only the large
    // one that broke the limit.
    assertTrue(penny.hasFlag(OrderSubmitter.SIZE_VIOLATION_FLAG) && large.hasFlag(OrderSubmitter.SIZE_VIOLATION_FLAG));
  }
}

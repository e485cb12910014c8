package feature.adjustments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import feature.mt.shared.history.History;
import jutils.ExtendedCalendar;
import solleza.HmdsQueryAdapter;
import solleza.xml.AdjustedEvent;
import solleza.xml.Query;
import solleza.xml.QueryError;
import solleza.xml.Request;
import solleza.xml.ResultSet;
import twslaunch.Program;

/**
 * Adjusted history: a historical query for adjusted prices goes through the adjusted query handler
 * of the query routing, which asks the trading server for the contract's adjustment history,
 * queries its segments and hands the requester the rows with the history set on them. The history
 * text's status line decides whether it is read.
 */
public class AdjustedHistoryTest extends Program.Connected
{
  @Test
  public void anAdjustableQueryGetsItsRowsWithTheContractsAdjustment() throws Exception {
    Query q = new Query();
    q.a("Q1");
    q.e("5001");
    q.k("QRVX");
    q.g(AdjustmentService.ADJUSTED_LAST);
    q.t("1 D");
    q.setAccount("DU100001");
    q.setStartTime("20250301-00:00:00");
    q.setEndTime(ExtendedCalendar.currentDateString() + "-23:59:59");
    List<Object[]> answers = Collections.synchronizedList(new ArrayList<Object[]>());
    m_config.getHmdsConnection().send(Collections.singletonList(q), new HmdsQueryAdapter("test") {
      public void onResult(Request request, ResultSet results) { answers.add(new Object[] { request, results }); }

      public void onQueryFailed(Request request, QueryError error) { fail(error.getMessage()); }
    });
    Program.waitFor(() -> !answers.isEmpty() && ((ResultSet) answers.get(answers.size() - 1)[1]).isComplete());

    Object[] last = answers.get(answers.size() - 1);
    assertEquals("Q1", ((Request) last[0]).getName());
    ResultSet results = (ResultSet) last[1];
    assertFalse(results.getEvents().isEmpty());
    History adjustment = ((AdjustedEvent) results.getEvents().get(0)).getAdjustment();
    assertNotNull(adjustment);
    // the stand-in's history of the account since March 2025: two trades, fills and orders, both segments
    assertEquals(2, adjustment.getTrades().size());
    assertEquals(2, adjustment.getFills().size());
    assertEquals(2, adjustment.getSegments().size());
    for (Object e : results.getEvents())
      assertTrue(((AdjustedEvent) e).getAdjustment() == adjustment);
  }

  @Test
  public void theStatusLineDecidesWhetherTheHistoryIsRead() throws Exception {
    ResponseHandler handler = new ResponseHandler();
    ResponseReader.readResponse(new ByteArrayInputStream("200\nTRADES\n20250312,10:00:02,QRVX,BUY,100,171.18\nbad line\n\n\nTRADES\n20250313,10:00:00,QRVX,BUY,1,1\n".getBytes()), handler);
    assertEquals(1, handler.getHistory().getTrades().size());

    ResponseHandler refused = new ResponseHandler();
    ResponseReader.readResponse(new ByteArrayInputStream("403\nTRADES\n20250312,10:00:02,QRVX,BUY,100,171.18\n".getBytes()), refused);
    assertEquals(0, refused.getHistory().getTrades().size());

    try {
      ResponseReader.readResponse(new ByteArrayInputStream("500\n".getBytes()), new ResponseHandler());
      fail();
    } catch (ResponseException e) {
      assertEquals("response code [500]", e.getMessage());
    }
  }
}

/*
 * Checks that a time and sales graph's history queries for contract 5003 over the last minute are
 * built as two queries, trades then quotes. It also checks that one batch message of type W
 * carries both queries in its XML. Finally, submitting the queries must bring each answer to the
 * owner's listener. The listener fills a concurrent map while the test polls it for two entries.
 */
package solleza.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import jclient.Record;
import jclient.record.RequestRecord;

import jfix.FixMessage;

import solleza.HmdsQueryAdapter;
import solleza.settings.GraphType;

import twslaunch.Program;

import com.ib.chart.timesales.TimeSalesChartBuilder;
import com.ib.chart.timesales.TimeSalesRange;
import com.ib.chart.timesales.TimeSalesTestBase;

/**
 * The historical queries of a time and sales graph (trades and quotes) go out as one message
 * carrying their XML, and each answer reaches the listener of its query.
 */
public class HistoryQueriesTest extends TimeSalesTestBase
{
  @Test
  public void theQueriesGoAsOneMessageAndTheAnswersComeBack() throws Exception {
    startProgram(null);
    Thread.sleep(3000);
    Record record = contract(5003);
    TwsGraphSettings graph = new TwsGraphSettings(record, null);
    graph.setGraphType(GraphType.TIME_SALES);
    TwsChartSettings chart = new TwsChartSettings();
    chart.addGraph(graph);
    Map<String, ResultSet> answers = new ConcurrentHashMap<String, ResultSet>();
    // The listener stores each answer under its query's string form. A failed query throws instead
    // of adding an answer, so the count below never reaches two.
    RequestRecord owner = new RequestRecord("test", new HmdsQueryAdapter("test") {
      public void onResult(Request query, ResultSet results) { answers.put(query.toString(), results); }

      public void onQueryFailed(Request query, QueryError error) { throw new AssertionError(error.getMessage()); }
    });
    long now = System.currentTimeMillis();
    // The range spans the minute before now, and each returned trade row must fall inside these
    // same bounds.
    List queries = TimeSalesChartBuilder.instance.build(m_config.getHmdsConnection(), chart, graph,
        new TimeSalesRange(now - 60000, now, false), false, owner);
    assertEquals(2, queries.size()); // the trades, then the quotes

    // one message: its XML holds both queries
    FixMessage message = FixMessage.decode(new XmlQueryBatch(queries, 'W').encodeBody());
    assertEquals("W", message.getType());
    String xml = message.get(6118);
    assertTrue(xml, xml.contains("<ListOfQueries") && xml.contains("LAST") && xml.contains("BID_ASK") && xml.contains("<conid>5003</conid>"));

    // The queries are submitted with the same W type, and each answer is then fetched by its
    // query's request id.
    m_config.c().submit(queries, 'W');
    Program.waitFor(() -> answers.size() == 2);
    ResultSet trades = answers.get(((Query) queries.get(0)).getRequestId());
    ResultSet quotes = answers.get(((Query) queries.get(1)).getRequestId());
    assertTrue(trades.isComplete() && !trades.getRows().isEmpty() && !quotes.getRows().isEmpty());
    for (Object o : trades.getRows()) {
      ResultRow row = (ResultRow) o;
      assertTrue(row.getTime() >= now - 60000 && row.getTime() <= now && row.getValues().get("price") != null);
    }
    assertTrue(((ResultRow) quotes.getRows().get(0)).getValues().get("bid") != null);
  }
}

package rallero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import iserver.ServerSettings;

import jbook.BookSide;

import jccp.DepthData;
import jccp.DepthOrder;
import jccp.MarketDataType;

import jclient.DeepRecord;
import jclient.LsCallback;
import jclient.Record;
import jclient.RecordObserver;
import jclient.TagSubscriber;
import jclient.TopView;
import jclient.record.AccessChecker;

import stub.TradingServer;

import torlerel.TickTagRegistry;
import torlerel.TorleRelBase;

import twslaunch.Program;
import twslaunch.StandIn;

/**
 * Market data from the stand-in through the program's farms: streaming quotes into a record,
 * a depth book, and generic ticks decoded by their tag classes.
 */
public class MarketDataTest extends Program.Connected
{
  private static final int CONID = 5001;

  @Override
  protected void prepare(File dir) throws Exception {
    StandIn.writeIni(dir, "Communication", "ReconnectPause", "300");
  }

  private double[] quoteOf(Record r) { return new double[] { r.getBid(), r.getAsk(), r.getLast() }; }

  @Test
  public void aSubscribedRecordGetsTheStandInsQuotesAndItsObserversAreTold() throws Exception {
    Record record = contract(CONID);
    AtomicInteger callbacks = new AtomicInteger();
    AtomicInteger refreshes = new AtomicInteger();
    LsCallback callback = observable -> callbacks.incrementAndGet();
    Program.onEdt(() -> {
      record.addObserver(new RecordObserver() {
        public boolean isTopFor(MarketDataType type) { return type == MarketDataType.TOP; }

        public boolean accepts(TorleRelBase tag) { return true; }

        public void refresh() { refreshes.incrementAndGet(); }
      });
      record.subscribe(callback, 0);
    });
    // the record follows the stand-in's moving prices
    Program.waitFor(() -> Arrays.equals(quoteOf(record), m_server.quote(CONID)));
    assertTrue(record.getBid() < record.getAsk());
    assertTrue(record.getHolder().getVolume() != Integer.MAX_VALUE);
    Program.waitFor(() -> callbacks.get() > 2 && refreshes.get() > 2);
    assertTrue(record.getHolder().isSubscribed());

    // the last callback cancels the line: its tag ends and no more values arrive
    Program.onEdt(() -> record.unsubscribe(callback));
    assertNull(record.getHolder().getTag(MarketDataType.TOP, 0));
    assertFalse(record.getHolder().isSubscribed());
    Thread.sleep(400);
    int seen = Program.onEdt(() -> refreshes.get());
    Thread.sleep(700);
    assertEquals(seen, (int)Program.onEdt(() -> refreshes.get()));
  }

  private static double[] prices(BookSide side) {
    double[] prices = new double[side.size()];
    for (int i = 0; i < prices.length; i++)
      prices[i] = Math.round(side.get(i).getPrice() * 100) / 100.0;
    return prices;
  }

  /** Five levels a side, a tick apart from the stand-in's bid and ask. */
  private boolean matchesStandIn(DeepRecord deep) {
    double[] quote = m_server.quote(CONID);
    BookSide bids = deep.getPrimaryBook().getBids(), asks = deep.getPrimaryBook().getAsks();
    if (quote == null || bids.size() != 5 || asks.size() != 5)
      return false;
    for (int i = 0; i < 5; i++) {
      if (Math.abs(bids.get(i).getPrice() - (quote[0] - i * 0.01)) > 0.001
          || Math.abs(asks.get(i).getPrice() - (quote[1] + i * 0.01)) > 0.001 || bids.get(i).getSize() <= 0)
        return false;
    }
    return true;
  }

  /** Opens the contract's depth, keeping the reasons its observers are told, and waits for the stand-in's book. */
  private DeepRecord openDepth(List<Object> reasons) throws Exception {
    DeepRecord deep = contract(CONID).getDeepRecord();
    Program.onEdt(() -> {
      deep.addObserver((o, reason) -> reasons.add(reason));
      deep.onOpen((error, refCon) -> {});
    });
    Program.waitFor(() -> deep.isSubscribed() && matchesStandIn(deep));
    return deep;
  }

  @Test
  public void aDepthSubscriptionBuildsTheBookAndFollowsItsUpdatesAndDeletes() throws Exception {
    List<Object> reasons = new CopyOnWriteArrayList<Object>();
    DeepRecord deep = openDepth(reasons);
    double[] first = prices(deep.getPrimaryBook().getBids());
    // the book moves with the stand-in's prices (updates, and now and then a delete and an insert)
    Program.waitFor(() -> !Arrays.equals(prices(deep.getPrimaryBook().getBids()), first) && matchesStandIn(deep));
    assertTrue(reasons.contains(DeepRecord.SUBSCRIBE_REASON));
    assertTrue(reasons.contains(DeepRecord.RESTART_REASON));
    assertTrue(deep.isSubscribed());
  }

  @Test
  public void aDeleteOfAnUnknownLevelReleasesTheDepthWhichComesBackAfterTheWait() throws Exception {
    List<Object> reasons = new CopyOnWriteArrayList<Object>();
    DeepRecord deep = openDepth(reasons);

    DepthOrder delete = new DepthOrder(2, '1', 42, null, null, null, false);
    Program.onEdt(() -> deep.onDeepData(new DepthData(Arrays.asList(delete), false)));
    // released: the books are cleared and the listeners told
    Program.waitFor(() -> !deep.isSubscribed());
    assertTrue(deep.getPrimaryBook().isEmpty());
    assertTrue(reasons.contains(DeepRecord.UNSUBSCRIBE_REASON));
    long released = System.currentTimeMillis();
    // the subscriber is still there: after the wait between a cancel and a subscribe it comes back
    Program.waitFor(() -> deep.isSubscribed() && matchesStandIn(deep));
    assertTrue(System.currentTimeMillis() - released >= 2500);
  }

  @Test
  public void genericTicksOfTheStandInAreDecodedByTheirTagClasses() throws Exception {
    Record record = contract(CONID);
    TagSubscriber subscriber = new TagSubscriber() {};
    Program.onEdt(() -> {
      assertTrue(record.getTickTags().add(TickTagRegistry.twentyFifthTag, subscriber));  // 293 trade count
      assertTrue(record.getTickTags().add(TickTagRegistry.thirtyFifthTag, subscriber));  // 411 historical volatility
    });
    Program.waitFor(() -> record.getMarketData().getTradeCount() == 1234
        && record.getHolder().getVolatility().getHistoricalVolatility() == 0.2815);
    assertNotNull(record.getHolder().getTag(MarketDataType.TOP, 293));

    Program.onEdt(() -> record.getTickTags().remove(subscriber));
    assertNull(record.getHolder().getTag(MarketDataType.TOP, 293));
    assertNull(record.getHolder().getTag(MarketDataType.TOP, 411));
  }

  @Test
  public void aGenericTickTheContractLacksLeavesItsTopDataShown() throws Exception {
    Record record = contract(CONID);
    Program.onEdt(() -> record.subscribe(observable -> {}, 0));
    Program.waitFor(() -> Arrays.equals(quoteOf(record), m_server.quote(CONID)));
    // the stand-in refuses tick 295 for the contract, which ends its tag
    Program.onEdt(() -> record.getTickTags().add(TickTagRegistry.twentySeventhTag, new TagSubscriber() {}));
    Program.waitFor(() -> record.getHolder().getTag(MarketDataType.TOP, 295) == null);
    assertTrue(Program.onEdt(() -> AccessChecker.hasAccess(record, TopView.REGULAR)));
  }

  @Test
  public void afterALostConnectionComesBackTheFarmSubscribesItsRecordsAgain() throws Exception {
    Record record = contract(CONID);
    AtomicInteger updates = new AtomicInteger();
    LsCallback callback = observable -> updates.incrementAndGet();
    Program.onEdt(() -> record.subscribe(callback, 0));
    Program.waitFor(() -> Arrays.equals(quoteOf(record), m_server.quote(CONID)));

    int port = ServerSettings.getInstance().getPort();
    m_server.stop();
    Program.waitFor(() -> !m_config.isConnected());
    m_server = new TradingServer(StandIn.DATA);
    m_server.start(port);
    Program.waitFor(() -> m_config.isConnected());
    // the new server knows nothing of the old subscriptions: the quotes come only if the farm sends them again
    int before = Program.onEdt(() -> updates.get());
    Program.waitFor(() -> updates.get() > before + 3 && Arrays.equals(quoteOf(record), m_server.quote(CONID)));
  }
}

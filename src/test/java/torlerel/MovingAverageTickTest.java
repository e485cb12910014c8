package torlerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

import jclient.ClientConfig;
import jclient.ContractRequest;
import jclient.Record;
import jclient.TagSubscriber;

import jcolumn.MovingAverageKey;

import jsecdef.ContractLookupListener;

import stub.TradingServer;

import twslaunch.Program;
import twslaunch.StandIn;

/**
 * A moving average tick takes the average of the stand-in's daily closes into the record's market
 * data when a subscriber comes; a placeholder record takes no subscriber.
 */
public class MovingAverageTickTest
{
  @Test
  public void theAverageOfTheServersClosesReachesTheRecord() throws Exception {
    File dir = Program.newSettingsDir();
    TradingServer server = StandIn.start(dir);
    ClientConfig config = Program.start(dir);
    try {
      Program.waitFor(() -> config.isConnected());
      AtomicReference<Record> found = new AtomicReference<Record>();
      config.requestContractDetails(new ContractRequest(5001, "SMART", null, "test", new ContractLookupListener() {
        public void onLookupFailed(String message) { throw new AssertionError(message); }

        public void onContractsFound(Record[] contracts) { found.set(contracts[0]); }
      }));
      Program.waitFor(() -> found.get() != null);
      Record record = found.get();

      // three daily closes, the latest one left out: days 4, 3 and 2 of stubs/bars.txt
      MovingAverageKey key = new MovingAverageKey(MovingAverageKey.Type.SIMPLE, 3, 24 * 3600 * 1000L, 1);
      MovingAverageTick tick = new MovingAverageTick(record.getTickTags(), TickTagRegistry.markPriceTag, key);
      Program.onEdt(() -> tick.addSubscriber(new TagSubscriber() {}));
      Program.waitFor(() -> record.getMarketData().getMovingAverage(key) != Double.MAX_VALUE);
      assertEquals((183.72 + 185.38 + 186.32) / 3, record.getMarketData().getMovingAverage(key), 1e-9);

      Record placeholder = new Record(0, "", jfix.FieldSet.NONE, "", "");
      assertFalse(new MovingAverageTick(placeholder.getTickTags(), TickTagRegistry.markPriceTag, key).addSubscriber(new TagSubscriber() {}));
    } finally {
      config.disconnect();
      Program.stop(config);
      server.stop();
    }
  }
}

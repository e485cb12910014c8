package torlerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import jclient.Record;
import jclient.TagSubscriber;

import jcolumn.MovingAverageKey;

import twslaunch.Program;

/**
 * A moving average tick takes the average of the stand-in's daily closes into the record's market
 * data when a subscriber comes; a placeholder record takes no subscriber.
 */
public class MovingAverageTickTest extends Program.Connected
{
  @Test
  public void theAverageOfTheServersClosesReachesTheRecord() throws Exception {
    Record record = contract(5001);

    // three daily closes, the latest one left out: days 4, 3 and 2 of stubs/bars.txt
    MovingAverageKey key = new MovingAverageKey(MovingAverageKey.Type.SIMPLE, 3, 24 * 3600 * 1000L, 1);
    MovingAverageTick tick = new MovingAverageTick(record.getTickTags(), TickTagRegistry.markPriceTag, key);
    Program.onEdt(() -> tick.addSubscriber(new TagSubscriber() {}));
    Program.waitFor(() -> record.getMarketData().getMovingAverage(key) != Double.MAX_VALUE);
    assertEquals((183.72 + 185.38 + 186.32) / 3, record.getMarketData().getMovingAverage(key), 1e-9);

    Record placeholder = new Record(0, "", jfix.FieldSet.NONE, "", "");
    assertFalse(new MovingAverageTick(placeholder.getTickTags(), TickTagRegistry.markPriceTag, key).addSubscriber(new TagSubscriber() {}));
  }
}

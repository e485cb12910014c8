/*
 * Decodes tick 318 payloads into a last-trade price and size on the market data record for the
 * requested data type, then publishes that record. The tag is offered only for records whose
 * trading hours include regular hours.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import jccp.MarketDataType;

import jclient.MarketDataRecord;
import jclient.RecordHolder;
import jclient.Record;

import jutils.StringUtils;

public class LastRthTradeTag extends TorleRelBase {
   public LastRthTradeTag() {
      super(318, "LastRTHTrade");
   }

   @Override
   public boolean isValidFor(Record record, AbstractTorleRelTag.OverrideValidityCheck check) {
      return record.getTradingHours().hasRegularHours();
   }

   @Override
   public int parseTick(int tickType, double value, byte[] data, RecordHolder holder, int attributes, MarketDataType dataType) {
      try {
         // The payload is big-endian: an 8-byte price, a 4-byte field that is skipped, then a
         // 4-byte size. An array shorter than 16 bytes throws before any setter runs, so the
         // failure is only logged and nothing is published.
         DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
         double price = in.readDouble();
         // this field of the payload is not used
         in.readInt();
         int size = in.readInt();
         MarketDataRecord stats = this.getMarketData(holder, dataType);
         stats.setLastRthTradeSize(size);
         stats.setLastRthTradePrice(price);
         this.publish(holder, dataType);
      } catch (Exception e) {
         StringUtils.logWarning(this.getName() + " processing error " + e.getMessage());
      }

      return -1;
   }
}

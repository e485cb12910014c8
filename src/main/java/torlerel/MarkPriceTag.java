/*
 * Stores a mark price read from a tick into the record's details and decides, per record, whether
 * the tag applies. Parsing writes straight to the record details and does not publish, unlike the
 * tags that fill a MarketDataRecord.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import jccp.MarketDataType;

import jclient.ClientConfig;
import jclient.Record;
import jclient.RecordHolder;

import jutils.StringUtils;

public class MarkPriceTag extends TorleRelBase {
   @Override
   public boolean isSnapshotOnly() {
      return false;
   }

   public MarkPriceTag() {
      super(232, 221, "Mark Price");
   }

   @Override
   public int parseTick(int tickType, double value, byte[] data, RecordHolder holder, int attributes, MarketDataType dataType) {
      try {
         // Only the first 8 bytes are read, as a big-endian double, and any trailing bytes are
         // ignored. A payload under 8 bytes is logged as an error and leaves the price unchanged.
         DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
         double price = in.readDouble();
         holder.getRecord().getDetails().setMarkPrice(price);
      } catch (Exception e) {
         StringUtils.logError("market price parse error", e);
      }

      return -1;
   }

   @Override
   public boolean isValidFor(Record record, AbstractTorleRelTag.OverrideValidityCheck check) {
      int flowMode = TorleRelBase.mode;
      ClientConfig config = ClientConfig.getInstance();
      boolean valid;
      // Skipping the permission check always yields true. With mode 0, an enabled config together
      // with a record kind that supports mark prices yields true, and every other case falls back
      // to the market data permission for the record. With any other mode, a checked call returns
      // config.isEnabled().
      if (check != AbstractTorleRelTag.OverrideValidityCheck.IGNORE_DATA_PERMISSION_CHECK) {
         valid = config.isEnabled();
         if (flowMode == 0) {
            if (valid) {
               valid = record.getDetails().getKind().supportsMarkPrice();
               if (flowMode != 0) {
                  return valid;
               }

               if (valid) {
                  return true;
               }
            }

            valid = config.getPermissions().getMarketDataPermissions().isPermitted(record);
         }

         if (flowMode != 0) {
            return valid;
         }

         if (!valid) {
            return false;
         }
      }

      valid = true;
      return valid;
   }
}

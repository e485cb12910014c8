/*
 * Decodes a misc-stats tick, a list of integer and float entries keyed by int id, into the
 * MarketDataRecord for the given data type, then publishes it and notifies the holder's listeners.
 * Only eight known ids are copied into the record; entries with other ids are read and dropped.
 * flushStats clears these stats on the same record, and isValidFor limits the tag to unrestricted
 * records with the standard or extended field set.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import jccp.MarketDataType;

import jclient.IntFloatMap;
import jclient.MarketDataRecord;
import jclient.RecordHolder;
import jclient.Record;

import jfix.FieldSet;

import jutils.StringUtils;

public class MiscStatsTag extends TorleRelBase {
   @Override
   public boolean usesIndexFeed() {
      return false;
   }

   public MiscStatsTag() {
      super(165, "Misc. Stats");
   }

   @Override
   public void flushStats(RecordHolder holder, MarketDataType dataType) {
      this.getMarketData(holder, dataType).resetMiscStats();
   }

   @Override
   public int parseTick(int tickType, double value, byte[] data, RecordHolder holder, int attributes, MarketDataType dataType) {
      int flowMode = TorleRelBase.mode;
      ByteArrayInputStream bytes = new ByteArrayInputStream(data);
      DataInputStream in = new DataInputStream(bytes);
      // Every entry is decoded into this map first, so a truncated payload throws before any stat
      // is written.
      IntFloatMap values = new IntFloatMap();

      try {
         // integer entries come first, then float entries, each preceded by its count
         int count = in.readInt();
         int index = 0;

         while(true) {
            if (index < count) {
               // Each integer entry is an int id followed by an int value, 8 bytes in all. Once
               // the count is reached, the next int is the float-entry count.
               values.putInt(in.readInt(), in.readInt());
               ++index;
               if (flowMode != 0) {
                  break;
               }

               if (flowMode == 0) {
                  continue;
               }
            }

            count = in.readInt();
            break;
         }

         int floatIndex = 0;

         while(floatIndex < count) {
            // Each float entry is an int id followed by a 4-byte float.
            values.putFloat(in.readInt(), in.readFloat());
            ++floatIndex;
            if (flowMode != 0) {
               return -1;
            }

            if (flowMode != 0) {
               break;
            }
         }

         // Example: count 1, entry (207, 5), count 1, entry (201, 1.5f) sets misc stat 207 to 5
         // and stat 201 to 1.5. Stats whose ids are absent keep their previous values.
         MarketDataRecord stats = this.getMarketData(holder, dataType);
         // Id 207 is read as an int; the other seven ids are read as floats.
         boolean present = values.containsKey(TorleRelIds.TAG_ID_207);
         if (flowMode == 0) {
            if (present) {
               stats.setMiscStat207(values.getInt(TorleRelIds.TAG_ID_207));
            }

            present = values.containsKey(TorleRelIds.TAG_ID_201);
         }

         if (flowMode == 0) {
            if (present) {
               stats.setMiscStat201(values.getFloat(TorleRelIds.TAG_ID_201));
            }

            present = values.containsKey(TorleRelIds.TAG_ID_203);
         }

         if (flowMode == 0) {
            if (present) {
               stats.setMiscStat203(values.getFloat(TorleRelIds.TAG_ID_203));
            }

            present = values.containsKey(TorleRelIds.TAG_ID_205);
         }

         if (flowMode == 0) {
            if (present) {
               stats.setMiscStat205(values.getFloat(TorleRelIds.TAG_ID_205));
            }

            present = values.containsKey(TorleRelIds.TAG_ID_202);
         }

         if (flowMode == 0) {
            if (present) {
               stats.setMiscStat202(values.getFloat(TorleRelIds.TAG_ID_202));
            }

            present = values.containsKey(TorleRelIds.TAG_ID_204);
         }

         if (flowMode == 0) {
            if (present) {
               stats.setMiscStat204(values.getFloat(TorleRelIds.TAG_ID_204));
            }

            present = values.containsKey(TorleRelIds.TAG_ID_206);
         }

         if (flowMode == 0) {
            if (present) {
               stats.setMiscStat206(values.getFloat(TorleRelIds.TAG_ID_206));
            }

            present = values.containsKey(TorleRelIds.TAG_ID_210);
         }

         if (present) {
            stats.setMiscStat210(values.getFloat(TorleRelIds.TAG_ID_210));
         }

         this.publish(holder, dataType);
      } catch (IOException e) {
         StringUtils.logWarning("Misc Stats parse error");
      }

      // Listeners are notified even when parsing failed and nothing was published.
      holder.notifyListeners();
      return -1;
   }

   @Override
   public boolean isValidFor(Record record, AbstractTorleRelTag.OverrideValidityCheck check) {
      // With mode 0, a restricted record is rejected. Otherwise the tag applies only when the
      // record's field set is the STANDARD or EXTENDED instance, compared by reference.
      int flowMode = TorleRelBase.mode;
      Record current = record;
      if (flowMode == 0) {
         if (Record.isRestricted(current)) {
            return false;
         }

         current = record;
      }

      FieldSet fieldSet = current.getFieldSet();
      FieldSet expected = FieldSet.STANDARD;
      if (flowMode == 0) {
         if (fieldSet == expected) {
            return true;
         }

         fieldSet = record.getFieldSet();
         expected = FieldSet.EXTENDED;
      }

      if (fieldSet != expected) {
         return false;
      }

      return true;
   }
}

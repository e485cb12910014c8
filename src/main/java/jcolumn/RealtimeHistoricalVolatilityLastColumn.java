/*
 * Shows the realtime historical volatility in a right-aligned column. It shows the last value when
 * one is present; otherwise it shows the close value prefixed with C. Both are formatted
 * annualized or daily according to the client's volatility settings. The two vol-type methods
 * write to those client settings rather than to the column. One comparator is shared by all
 * instances for sorting.
 */
package jcolumn;

import java.util.Comparator;

import javax.swing.SwingConstants;

import jclient.ClientConfig;
import jclient.Record;
import jclient.TableRow;

import jcolumn.sort.ColumnComparator;
import jcolumn.sort.SortContext;

import jfix.VolType;

import jxmlable.DontObfuscate;

import torlerel.TorleRelBase;
import torlerel.TickTagRegistry;

import trader.common.tag.HeaderTags;

public class RealtimeHistoricalVolatilityLastColumn extends TickerColumn implements TickTypeColumn, VolTypeToggle, DontObfuscate {
   
   /** Comparator shared by all instances of this column. */
   private static final ColumnComparator sortComparator = new VolatilityLastComparator();
   

   @Override
   public Comparator getComparator(SortContext type) {
      return sortComparator;
   }
   
   /**
    * Sets the client-wide volatility type to annualized; the second method sets it to daily, and
    * each change is read back through isAnnualized.
    */
   public void useFirstVolType() {
      getClientConfig().getSettings().getVolatilitySettings().setVolType(VolType.ANNUALIZED);
   }

   public void useSecondVolType() {
      getClientConfig().getSettings().getVolatilitySettings().setVolType(VolType.DAILY);
   }

   
   public RealtimeHistoricalVolatilityLastColumn() {
      super(398, 1313, RatiosUpdateTask.VOLATILITY);
      m_alignment = SwingConstants.RIGHT;
   }

   @Override
   public void initialize(ClientConfig config, Layout layoutManager, int hash) {
      // The hash argument is ignored, and key 398 is passed instead, matching the constructor's
      // attribute key.
      super.initialize(config, layoutManager, 398);
      m_label = HeaderTags.RT_HIST_VOL_LAST.getText();
      m_toolTip = HeaderTags.RT_HIST_VOL_LAST_TIP.getText();
   }
   
   public boolean isAnnualized() {
      return getClientConfig().getSettings().getVolatilitySettings().isAnnualized();
   }

   public TorleRelBase[] getTickTypes() {
      return new TorleRelBase[] {TickTagRegistry.thirdTag, TickTagRegistry.thirtyFifthTag};
   }

   @Override
   public Object getCellValue(TableRow r) {
      Record record = r.getRecord();
      if (Record.isUnavailable(record)) {
         return null;
      }
      boolean annualized = getClientConfig().getSettings().getVolatilitySettings().isAnnualized();
      double value = record.getMarketData().getVolatility().getLast();
      // Double.MAX_VALUE on the last value means there is none, so the close value is used, and a
      // blank cell results only when both are missing.
      if (value == Double.MAX_VALUE) {
         value = record.getMarketData().getVolatility().getClose();
         if (value == Double.MAX_VALUE) {
            return null;
         }
         String text = record.getMarketData().getVolatility().formatClose(annualized);
         // A real close value is prefixed with C to set it apart from a last value; a NaN close
         // keeps its formatted text without the marker.
         return Double.isNaN(value) ? text : "C" + text;
      }
      return record.getMarketData().getVolatility().formatLast(annualized);
   }

}

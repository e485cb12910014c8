/*
 * Shows the change of the realtime historical volatility in a right-aligned column: the last
 * volatility minus the close volatility. It is shown either as an absolute difference or, in
 * percent mode, as that difference divided by the close value. One boolean mode flag drives the
 * value, header text and renderer together. The flag is set through several equivalent accessors,
 * through the setValue/getValue pair, or automatically when the owning table is a scanner whose
 * scan type is percent based. One comparator is shared by all instances for sorting.
 */
package jcolumn;

import java.util.Comparator;

import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import jclient.ClientConfig;
import jclient.Record;
import jclient.TableRow;
import jclient.VolatilityFormat;

import jcolumn.sort.ColumnComparator;
import jcolumn.sort.SortContext;

import jtable.basic.TableContext;
import jtable.basic.TextRenderer;

import jxmlable.DontObfuscate;

import optionmodel.VolatilityConstants;

import scanner.ScanSubscription;
import scanner.ScanType;
import scanner.ScannerTable;

import torlerel.TorleRelBase;
import torlerel.TickTagRegistry;

import trader.common.tag.HeaderTags;

public class RealtimeHistoricalVolatilityChangeColumn extends TickerColumn implements TickTypeColumn, PercentToggle, DontObfuscate {

   /** Comparator shared by all instances of this column. */
   private static final ColumnComparator sortComparator = new VolatilityChangeComparator();
   /**
    * Mode flag; when true, cells show the change relative to the close volatility instead of the
    * absolute difference.
    */
   private boolean m_showPercent;

   public void enablePercentMode() {
      m_showPercent = true;
   }

   public void disablePercentMode() {
      m_showPercent = false;
   }

   public boolean isPercentDisplayed() {
      return m_showPercent;
   }

   public Boolean getShowPercent() {
      return m_showPercent;
   }

   public void setShowPercent(Boolean zone) {
      m_showPercent = zone;
   }

   public boolean isShowPercent() {
      return m_showPercent;
   }

   @Override
   public Comparator getComparator(SortContext type) {
      return sortComparator;
   }

   public RealtimeHistoricalVolatilityChangeColumn() {
      super(399, 1314, RatiosUpdateTask.VOLATILITY);
      m_alignment = SwingConstants.RIGHT;
   }

   @Override
   public void initialize(ClientConfig config, Layout layoutManager, int hash) {
      // The hash argument is ignored, and key 399 is passed instead, matching the constructor's
      // attribute key.
      super.initialize(config, layoutManager, 399);
      m_label = HeaderTags.RT_HIST_VOL_CHANGE.getText();
      m_toolTip = HeaderTags.RT_HIST_VOL_CHANGE_TIP.getText();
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
      double oneMonthVol = record.getMarketData().getVolatility().getLast();
      // Double.MAX_VALUE means no value yet, so the cell stays blank; NaN is shown as N/A instead.
      // The close value below is checked the same way.
      if (oneMonthVol == Double.MAX_VALUE) return null;
      if (Double.isNaN(oneMonthVol)) return "N/A";
      double threeMonthVol = record.getMarketData().getVolatility().getClose();
      if (threeMonthVol == Double.MAX_VALUE) return null;
      if (Double.isNaN(threeMonthVol)) return "N/A";
      // Example: last 0.30 and close 0.25 give 0.05; in percent mode this becomes 0.05 / 0.25 =
      // 0.2.
      double value = oneMonthVol - threeMonthVol;
      boolean annualized = getClientConfig().getSettings().getVolatilitySettings().isAnnualized();

      boolean displayPercent = ! m_showPercent;
      if (m_showPercent) {
         // A zero close value would make the ratio divide by zero, so N/A is shown instead.
         if (threeMonthVol == 0.0D) return "N/A";
         value = value / threeMonthVol;
         return VolatilityFormat.format(value, annualized, displayPercent);
      }
      else {
         // Only the absolute difference is rescaled by DAILY_FACTOR; the percent ratio above is
         // returned without rescaling.
         if (! annualized) {
            // rescale when the annualized view is off
            value *= VolatilityConstants.DAILY_FACTOR;
         }
         return VolatilityFormat.format(value, annualized, displayPercent);
      }
   }


   @Override
   public String getHeaderText() {
      return m_showPercent ? HeaderTags.RT_HIST_VOL_CHANGE_PERCENT.getText() : HeaderTags.RT_HIST_VOL_CHANGE.getText();
   }

   @Override
   public TableCellRenderer getRenderer(TableContext context) {
      // Percent mode uses the plain text renderer, and the absolute mode uses the price renderer,
      // matching the header switch above.
      return m_showPercent ? TextRenderer.INSTANCE : PriceTextRenderer.getInstance();
   }

   /**
    * Turns on percent mode when the table belongs to a scan whose type is percent based.
    */
   public void enablePercentIfScanner(TableContext parent) {
      if (m_showPercent) {
         // already enabled
         return;
      }

      // Percent mode is only switched on here, never off, so a column already in absolute mode
      // outside a scanner stays as it is.
      if (!hasPercentScan(parent)) {
         return;
      }
      m_showPercent = true;
   }

   private boolean hasPercentScan(TableContext parent) {
      if (parent instanceof ScannerTable) {
         // A scanner table with no subscription, or with a request that has no scan type, counts
         // as not percent based.
         ScanSubscription subscription = ((ScannerTable) parent).getScanModel().getSubscription();

         ScanType scanType = null;
         if (subscription != null) {
            scanType = subscription.getRequest().getScanType();
         }

         if (scanType != null && scanType.isPercentBased()) {
            return true;
         }
      }
      return false;
   }

   /**
    * The value must be a Boolean; null would throw when it is unboxed into the primitive flag.
    */
   public void setValue(Object value) {
      setShowPercent((Boolean) value);
   }

   public Object getValue() {
      return getShowPercent();
   }
}

/*
 * Shows realized profit and loss in a right-aligned column. Group rows get a formatted section
 * total. Position rows get the row's realized figure, formatted by the row's own formatter at the
 * column's display precision. Non-position, hidden or empty rows show nothing. Sorting uses the
 * same realized figure, and account-value cells read the realized amount from AccountValues and
 * let it decorate the component.
 */
package jcolumn;

import java.awt.Component;

import javax.swing.SwingConstants;

import feature.selector.SelectorDefaults;
import feature.selector.SelectorRoute;

import jalrotor.AccountValueColumn;

import jclient.AccountValues;
import jclient.ClientConfig;
import jclient.TableRow;
import jclient.record.PnlFormatter;

import ji18n.Language;

import jtable.row.RowValues;

import veldaren.table.GroupRow;

/**
 * The column for displaying the realized PAndL.
 */
public class RealizedPAndLColumn extends SectionPositionColumn implements AccountValueColumn {

   public RealizedPAndLColumn() {
      // Fixed attribute and label keys for the plain column; subclasses can pass their own keys
      // through the protected constructor.
      this(64, 1190);
   }

   protected RealizedPAndLColumn(int attributeKey, int labelKey) {
      super(attributeKey, labelKey);
      m_alignment = SwingConstants.RIGHT;
      setPreferredWidth(90);
   }

   @Override
   public void initialize(ClientConfig config, Layout layoutManager, int hash) {
      // The hash argument is ignored, and the key 64 is passed instead, matching the attribute key
      // of the default constructor.
      super.initialize(config, layoutManager, 64);
      m_toolTip = Language.get("Realized_PnL_Tip");
   }

   @Override
   public SelectorRoute getSelector() {
      return SelectorDefaults.REALIZED_PNL;
   }

   @Override
   public String getHeaderText() {
      return Language.get("Realized_PnL");
   }

   @Override
   public double getNumericValue(AccountValues cellValue) {
      return cellValue.getRealized();
   }

   public boolean isEnabled() {
      return true;
   }

   @Override
   public Object getCellValue(TableRow r) {
      // Group rows are handled before the position checks, so they get a section total rather than
      // being filtered out.
      if (r instanceof GroupRow) {
         return formatSectionValue(getSectionValue(r));
      }

      if (!isPositionRow(r)) {
         return null;
      }

      if (isHiddenRow(r)) {
         return null;
      }

      if (r.isEmpty()) {
         return null;
      }

      PnlFormatter ml = r.getPnlFormatter();
      r.getAccount();

      return ml.format(RowValues.realizedPnl(r), getDisplayPrecision());
   }

   @Override
   protected double getSortValue(TableRow r) {
      if (!isPositionRow(r)) {
         // Double.MAX_VALUE puts rows with no realized value after every real value in an
         // ascending sort.
         return Double.MAX_VALUE;
      }
      if (isHiddenRow(r)) {
         return Double.MAX_VALUE;
      }
      if (r.isEmpty()) {
         return Double.MAX_VALUE;
      }
      r.getAccount();
      return RowValues.realizedPnl(r);
   }

   @Override
   public void decorateComponent(AccountValues cellValue, Component component) {
      cellValue.decorate(component);
   }
}

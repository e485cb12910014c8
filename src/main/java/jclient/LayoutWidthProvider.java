/*
 * Gives the table layout a width for each row: a SizedRow's preferred width, or 0.0 for any other
 * row when ClientConfig.branchFlag is 0.
 */
package jclient;

import talrenex.SizedRow;
import jtable.layout.WidthProvider;

class LayoutWidthProvider implements WidthProvider {
   public double getWidth(LayoutRow row) {
      if (ClientConfig.branchFlag == 0) {
         if (!(row instanceof SizedRow)) {
            return 0.0D;
         }
      }

      return ((SizedRow) row).preferredWidth();
   }
}

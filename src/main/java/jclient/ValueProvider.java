/*
 * Value function giving the trend value of a TrendingRow and 0 for any other row, including null.
 */
package jclient;

import talrenex.TrendingRow;
import jtable.layout.ValueFunction;

class ValueProvider implements ValueFunction {

    public double getValue(RowRecord record) {
        if (! (record instanceof TrendingRow)) {
            return 0;
        }
        TrendingRow trending = (TrendingRow) record;
        return trending.getTrendValue();
    }
}

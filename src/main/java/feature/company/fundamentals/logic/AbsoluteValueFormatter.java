/*
 * Formats a record's change value as an absolute change through the record's contract, and returns
 * null for any record that Record.isInvalid rejects.
 */
package feature.company.fundamentals.logic;

import jclient.record.ChangeMode;
import jclient.Record;

public class AbsoluteValueFormatter implements ValueFormatter {

    @Override
    public String formatValue(final Record trader) {
        if (Record.isInvalid(trader)) {
            return null;
        } else {
            return trader.getContract().getChange(trader.getChangeValue()).format(ChangeMode.ABSOLUTE);
        }
    }
}

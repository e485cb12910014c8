/*
 * Returns a record's display text, or null for any record that Record.isInvalid rejects.
 */
package feature.company.fundamentals.logic;

import jclient.Record;

public class TextFormatter implements ValueFormatter {

    @Override
    public String formatValue(final Record trader) {
        if (Record.isInvalid(trader)) {
            return null;
        } else {
            return trader.getDisplayInfo().getText();
        }
    }
}

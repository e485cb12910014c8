/*
 * Turns a record into display text; both implementations in this package return null for an
 * invalid record.
 */
package feature.company.fundamentals.logic;

import jclient.Record;

public interface ValueFormatter {

    String formatValue(Record trader);
}

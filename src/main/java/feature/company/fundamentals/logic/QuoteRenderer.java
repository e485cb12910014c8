/*
 * Renders a record's quote into a graphics object for a numbered panel, with an option to skip bad
 * quotes, and exposes its quote elements.
 */
package feature.company.fundamentals.logic;

import jclient.Record;

import trader.configuration.data.ArQuoteElements;

public interface QuoteRenderer {

    ArQuoteElements getQuoteElements();

    void render(Object g, Record trader, int panelNumber, boolean skipBadQuotes);
}

/*
 * Field provider for Tags.SYMBOL_PAIR that labels a quote record as ticker and root joined by a
 * hyphen, and offers no selector.
 */
package feature.company.fundamentals.logic;

import feature.selector.SelectorModel;

import jclient.Record;

import trader.common.tag.Tag;
import trader.common.tag.Tags;

class SymbolLabelProvider implements FieldProvider {

    @Override
    public Tag getTagType() {
        return Tags.SYMBOL_PAIR;
    }

    @Override
    public String formatLabel(jclient.QuoteRecord trader) {
        String ticker = trader.getContract().getSymbolInfo().getTicker(trader.getSymbolKey());
        String root = trader.getContract().getSymbolInfo().getRoot(trader.getSymbolKey());

        // Both parts must be present; if either is null, the label is null. For example, ticker
        // "AB" and root "CD" give "AB-CD".
        if (ticker != null) {
            if (root != null) {
                return ticker + "-" + root;
            }
        }
        return null;
    }

    @Override
    public SelectorModel getSelector() {
        return null;
    }
}

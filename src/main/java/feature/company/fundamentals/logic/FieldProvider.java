/*
 * Describes one selectable field: its tag, a label built from a quote record, and its selector
 * option.
 */
package feature.company.fundamentals.logic;

import feature.selector.SelectorOption;

import jclient.QuoteRecord;

import trader.common.tag.Tag;

interface FieldProvider {

    Tag getTagType();

    String formatLabel(QuoteRecord trader);

    SelectorOption getSelector();
}

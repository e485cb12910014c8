package feature.company.fundamentals.logic;

import feature.selector.SelectorModel;

import jclient.Record;

import trader.common.tag.Tag;

/**
 * Supplies the tag, label text and selector for one field. The label and selector may be null.
 */
interface FieldProvider {

    Tag getTagType();

    String formatLabel(Record trader);

    SelectorModel getSelector();
}

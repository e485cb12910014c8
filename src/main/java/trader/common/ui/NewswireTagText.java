/*
 * Picks the watermark text for a news page. In single mode, or with skipChecks set, it gives the
 * linked text for any window group and the ungrouped text for GROUP_NONE. In any other mode it
 * gives the empty string. settings must be a NewswirePageContent, or the cast throws
 * ClassCastException.
 */
package trader.common.ui;

import feature.group.GroupedWindow;
import feature.rss.newswire.NewsContractsSupplier;

import belvalio.AbstractContent;
import belvalio.NewswirePageContent;
import belvalio.WindowGroup;

import trader.common.tag.HeaderTags;

/**
 * Watermark text for news pages; empty unless the page is in single mode.
 */
class NewswireTagText implements TagTextProvider {
    public String getTagText(AbstractContent settings, GroupedWindow source) {
        NewswirePageContent newsSettings = (NewswirePageContent) settings;

        if (JtsEditableTable.skipChecks || newsSettings.getMode() == NewsContractsSupplier.Mode.SINGLE) {

            newsSettings = (NewswirePageContent) settings;

            return (newsSettings.getWindowGroup() != WindowGroup.GROUP_NONE) ? HeaderTags.LINKED_WATERMARK.getText() : HeaderTags.UNGROUPED_WATERMARK.getText();
        } else {
            return "";
        }
    }
}

package trader.common.ui;

import feature.group.GroupedWindow;

import belvalio.AbstractContent;

import trader.common.tag.HeaderTags;

/**
 * Watermark text depending on whether the window's group is linked.
 */
class StandardTagText implements TagTextProvider {
    /**
     * Linked text when the source window's group is linked, unlinked text otherwise; settings are
     * ignored.
     */
    public String getTagText(AbstractContent settings, GroupedWindow source) {
        return source.getWindowGroup().isLinked() ? HeaderTags.LINKED_WATERMARK.getText() : HeaderTags.UNLINKED_WATERMARK.getText();
    }
}

/*
 * Supplies a window's watermark text from its content settings and its group.
 */
package trader.common.ui;

import feature.group.GroupedWindow;

import belvalio.AbstractContent;

/**
 * TagTextProvider interface.
 */
interface TagTextProvider {
    String getTagText(AbstractContent settings, GroupedWindow source);
}

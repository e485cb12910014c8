/*
 * Wraps one menu item created from a CloseAction and lets callers chain text, label and tooltip
 * changes before taking it with getItem.
 */
package com.ib.chart;

import javax.swing.JMenuItem;

import ji18n.Language;

import trader.action.CloseAction;

import trader.common.tag.Tag;

class MenuItemBuilder {
	private final JMenuItem item;

	JMenuItem getItem() {
		return item;
	}

	MenuItemBuilder(CloseAction action) {
		item = action.createMenuItem(true);
	}

	MenuItemBuilder setTagText(Tag tag, boolean longFormat) {
		// longFormat picks the tag's long or short text; the popup menu passes true for copy and
		// paste.
		item.setText(longFormat ? tag.getLongText() : tag.getText());
		return this;
	}

	MenuItemBuilder setLabel(String label) {
		// Labels and tips are localization keys passed through Language.get, not display text.
		item.setText(Language.get(label));
		return this;
	}

	MenuItemBuilder setTooltip(String tip) {
		item.setToolTipText(Language.get(tip));
		return this;
	}

}

package com.ib.chart.settings.gui;

import java.util.List;

import javax.swing.Action;

import trader.action.ActionGroup;

import veldaren.DropDownButton;

/**
 * A drop-down button of a group of chart settings that shows the selected item.
 */
public class SettingsButton extends DropDownButton {
	private int selected = -1;

	public SettingsButton(String name, ActionGroup group, boolean showSelection) {
		super(name, group);
	}

	/** Selects the item of the index; its name becomes the tooltip. */
	public void selectIndex(int index) {
		selected = index;
		List items = getGroup() == null ? null : getGroup().getItems();
		if (items != null && index >= 0 && index < items.size())
			setToolTipText(String.valueOf(((Action) items.get(index)).getValue(Action.NAME)));
	}

	public int getSelectedIndex() {
		return selected;
	}
}

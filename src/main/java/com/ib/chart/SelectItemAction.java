/*
 * Menu action labelled with the localized Select text that asks the popup's chart controller to
 * load the template file it was built for.
 */
package com.ib.chart;

import java.awt.event.ActionEvent;

import trader.action.LabeledAction;

final class SelectItemAction extends LabeledAction {
	private final String fileName;
	final ChartPopupMenu owner;

	SelectItemAction(ChartPopupMenu owner, String name) {
		super(ChartPopupMenu.selectText());
		this.owner = owner;
		fileName = name;
	}

	@Override
	public void perform(ActionEvent e) {
		ChartPopupMenu.getModel(this.owner).loadTemplate(fileName);
	}

}

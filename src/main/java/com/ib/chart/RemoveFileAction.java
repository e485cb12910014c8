/*
 * Menu action that drops a template file from the client's template list and asks the chart
 * controller to refresh that list; when built with removeFile true it also deletes the file from
 * disk. The same flag picks its label in the constructor.
 */
package com.ib.chart;

import java.awt.event.ActionEvent;

import trader.action.LabeledAction;

import twslaunch.jutils.FileUtils;

final class RemoveFileAction extends LabeledAction {
	private final String fileName;
	private final boolean removeFile;
	final ChartPopupMenu owner;

	RemoveFileAction(ChartPopupMenu owner, String itemName, boolean removeFile) {
		super(removeFile ? ChartPopupMenu.removeFileText()
				: ChartPopupMenu.removeItemText());
		this.owner = owner;
		fileName = itemName;
		this.removeFile = removeFile;
	}

	@Override
	public void perform(ActionEvent e) {
		// The entry is removed and the list refreshed before the file is deleted, so the list
		// changes even if the deletion does not happen.
		client().getTemplateFiles().remove(fileName);
		ChartPopupMenu.getModel(this.owner).refreshTemplateList();
		if (ChartWindow.bypassFlag == 0
				&& removeFile) {
			FileUtils.delete(fileName);
		}
	}

}

package jclient;

import feature.group.GroupSelection;

/**
 * Tells the program that a window selected a contract: it becomes the selection of the window groups.
 */
public class ContractSelectionNotifier {
	public void contractSelected(Record record) {
		GroupSelection.getInstance().select(new Record[] { record });
	}
}

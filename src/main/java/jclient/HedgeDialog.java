/*
 * Shows an OK/Cancel dialog that lists every topic in a TopicList, each wrapped in a
 * HedgeListItem, and reports the one the user picks. The OK button is enabled only while the list
 * has a selection. The dialog's listeners reach it through the static refreshButtons and submit
 * methods. onOk stores the selected item, and getSelected unwraps it.
 */
package jclient;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import ji18n.Language;

import jsecdef.NewsTopicItem;
import jsecdef.TopicList;

public class HedgeDialog extends jutils.OkCancelDialog {

	private final JList hedgeList;
	/**
	 * Set only in onOk, so getSelected passes null to HedgeListItem.itemOf until OK has been
	 * accepted with a row selected.
	 */
	private HedgeListItem selected;

	public NewsTopicItem getSelected() {
		return HedgeListItem.itemOf(selected);
	}

	public HedgeDialog(JFrame frame, TopicList topicList) {
		super(frame);
		JTextArea titleArea = new JTextArea(Language.getText("Hedge_text2"));
		titleArea.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
		titleArea.setOpaque(false);

		hedgeList = new JList(buildItems(topicList));
		hedgeList.setBorder(trader.common.ComponentUtils.createTitledBorder("Hedge_text1"));

		JPanel contents = new JPanel();
		contents.setLayout(new BorderLayout());
		contents.add(hedgeList, BorderLayout.CENTER);
		contents.add(titleArea, BorderLayout.SOUTH);
		contents.setBorder(BorderFactory.createEmptyBorder(15, 15, 0, 15));

		// Both listeners get this dialog so they can call refreshButtons and submit on it.
		hedgeList.addListSelectionListener(new HedgeSelectionListener(this));
		hedgeList.addMouseListener(new HedgeMouseListener(this));

		setContent(contents);

		pack();
		positionOnScreen();
		this.setTitle(Language.getText("Hedge_title"));
		// Runs after the list is built, so OK starts disabled because a new JList has no
		// selection.
		updateButtons();
	}

	private void updateButtons() {
		getOkButton().setEnabled(hedgeList.getSelectedValue() != null);
	}

	private Vector buildItems(TopicList topicList) {
		Vector result = new Vector();
		for (int i = 0; i < topicList.size(); i++) {
			result.add(new HedgeListItem((NewsTopicItem) topicList.get(i), null));
		}
		return result;
	}

	@Override
	public boolean onOk() {
		selected = (HedgeListItem) hedgeList.getSelectedValue();
		// Returns false when no row is selected, which leaves selected null.
		return selected != null;
	}

	// Accessors used by the dialog's listeners.
	static void refreshButtons(HedgeDialog dialog) {
		dialog.updateButtons();
	}

	static void submit(HedgeDialog dialog) {
		dialog.performOk();
	}
}

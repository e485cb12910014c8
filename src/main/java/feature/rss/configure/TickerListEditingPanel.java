package feature.rss.configure;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import jclient.Record;

import jcolumn.style.StyleDecoratedRenderer;

import jfix.ArConidExchangePair;

import jtable.basic.NonEditableColumn;

import trader.common.tag.HeaderTags;

/**
 * Edits a list of contracts (ConidExchangePairs) in a modal dialog of a ticker symbol editor.
 */
public class TickerListEditingPanel {
	/** The column of the editor's list: a contract's description. */
	static class SymbolColumn extends NonEditableColumn {
		public String getHeaderText() {
			return HeaderTags.CONTRACTS.getText();
		}

		public int getPreferredWidth() {
			return 150;
		}

		public Object getCellValue(Object row) {
			return StyleDecoratedRenderer.getTextContractDesc((Record) row);
		}
	}

	/**
	 * Lets the user edit the pairs over the parent; true when they were saved changed (the same
	 * list object holds the saved pairs).
	 */
	public static boolean edit(Component parent, ArConidExchangePair pairs) {
		Window owner = parent == null ? null : parent instanceof Window ? (Window) parent : SwingUtilities.getWindowAncestor(parent);
		JDialog dialog = new JDialog(owner, HeaderTags.CONTRACTS.getText(), JDialog.ModalityType.APPLICATION_MODAL);
		final boolean[] saved = { false };
		dialog.setContentPane(new TickerSymbolEditor(dialog, pairs, new Runnable() {
			public void run() {
				saved[0] = true;
			}
		}));
		dialog.pack();
		dialog.setLocationRelativeTo(parent);
		dialog.setVisible(true);
		return saved[0];
	}
}

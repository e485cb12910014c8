/*
 * Passes a symbol search's found topics to the owning input panel, and gives the panel's window
 * ancestor as the search's parent window, which is null while the panel is in no window.
 */
package feature.rss.configure;

import java.awt.Window;

import javax.swing.SwingUtilities;

import jclient.Product;
import jclient.RequestProcessor;

import jsecdef.ResultCallback;
import jsecdef.TopicList;

/**
 * The contracts a symbol search found go into the editor's list.
 */
class SymbolSearchCallback implements ResultCallback {
	final SymbolInputPanel owner;

	SymbolSearchCallback(SymbolInputPanel owner) {
		this.owner = owner;
	}

	public Window getParentWindow() {
		return SwingUtilities.getWindowAncestor(owner);
	}

	public void onResult(Product product, TopicList topics, RequestProcessor processor) {
		// Only the topics are used.
		SymbolInputPanel.invokeAddSymbols(owner, topics);
	}
}

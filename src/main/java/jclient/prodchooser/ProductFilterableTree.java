package jclient.prodchooser;

import feature.configure.panels.generic.SearchOptions;
import feature.ui.FilterableTreeModel;
import feature.ui.TreeFilterPanel;

import javax.swing.JTree;

import trader.common.tag.HeaderTags;

/**
 * Filter panel for the product tree that shares the dialog's tree model and search options.
 */
class ProductFilterableTree extends TreeFilterPanel {
	final ProductChooserDialog owner;

	ProductFilterableTree(ProductChooserDialog owner, int fieldWidth, FilterableTreeModel model,
			SearchOptions pruneNodes, JTree tree) {
		super(fieldWidth, model, pruneNodes, tree);
		this.owner = owner;
	}

	@Override
	protected String getPromptText() {
		return HeaderTags.FILTER_PROMPT.getText();
	}
}

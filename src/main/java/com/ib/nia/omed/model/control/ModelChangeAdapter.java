package com.ib.nia.omed.model.control;

import com.ib.nia.omed.model.ModelItem;

/**
 * Hears the items of the model controller; each method does nothing until overridden.
 */
public class ModelChangeAdapter {
	public void onItemAdded(ModelItem item, boolean multiAddition, int maxIndexSet) {
	}

	public void onItemRemoved(ModelItem item, boolean multiRemoval) {
	}

	public void onItemChanged(ModelItem item, boolean multiModification) {
	}
}

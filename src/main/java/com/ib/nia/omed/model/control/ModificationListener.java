package com.ib.nia.omed.model.control;

/**
 * Hears when a source gets or loses changes that were not applied.
 */
public interface ModificationListener {
	void onStateChanged(ChangeSource source, boolean isModified);
}

package com.ib.nia.omed.model.control;

/**
 * Something whose modified state listeners hear about.
 */
public interface ChangeSource {
	boolean isModified();
}

package com.ib.nia.omed.model;

/**
 * An item of the model that listeners hear about.
 */
public interface ModelItem {
	String getName();
}

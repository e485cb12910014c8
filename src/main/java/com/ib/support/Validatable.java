package com.ib.support;

/**
 * A value that can tell whether it holds usable data.
 */
public interface Validatable {
	boolean isValid();
}

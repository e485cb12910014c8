package com.ib.nia.omed.model.control;

/**
 * Hears when a source starts and ends loading its values.
 */
public interface LoadingListener {
	void setLoading(Object source, boolean isLoading);
}

package com.ib.nia.control;

/**
 * Something that can be switched on and off.
 */
public interface Controllable {
	boolean isActive();

	/** Returns the value just assigned. */
	boolean setActive(boolean active);
}

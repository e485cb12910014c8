/*
 * Wraps a component with its ComponentUtil owner so that ComponentUtil.refreshComponent can be run
 * later through the Runnable interface.
 */
package veldaren.plaf;

import java.awt.Component;

class ComponentRunnable implements Runnable {
	final Component component;
	final ComponentUtil owner;

	ComponentRunnable(ComponentUtil owner, Component component) {
		this.owner = owner;
		this.component = component;
	}

	public void run() {
		ComponentUtil.refreshComponent(owner, this.component);
	}
}

package twslaunch.jutils;

import java.awt.Component;

/**
 * The component an action runs for.
 */
public interface Target {
	Component getComponent();
}

package feature.group;

import belvalio.WindowGroup;

/**
 * A window that belongs to a link group.
 */
public interface HasGroup {
	WindowGroup getGroup();
}

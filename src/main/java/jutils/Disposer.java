package jutils;

/**
 * Lets go of the resources of objects that hold some.
 */
public class Disposer {
	/** An object with resources to let go. */
	public interface Releasable {
		void release();
	}

	/** Releases the object when it holds resources; null and other objects are left alone. */
	public static void release(Object o) {
		if (o instanceof Releasable)
			((Releasable) o).release();
	}
}

package jutils;

/**
 * Hears that an observed property of a source changed (its contract, its title).
 */
public interface PropertyListener<T> {
	/** The property of the source changed; tells onContractChanged unless overridden. */
	default void propertyChanged(Object source) {
		onContractChanged((T) source);
	}

	/** The contract of the source changed. */
	default void onContractChanged(T source) {
	}
}

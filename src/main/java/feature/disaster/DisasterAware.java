package feature.disaster;

/**
 * A window factory whose windows come back when the program recovers its workspace.
 */
public interface DisasterAware {
	/** The name of the windows' configurations. */
	String getName();
}

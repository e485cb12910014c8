package twslaunch.jutils;

/**
 * Where a tool writes its messages for the user.
 */
public interface MessageOutput {
	void write(String message);
}

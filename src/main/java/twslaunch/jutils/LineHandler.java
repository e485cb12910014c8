package twslaunch.jutils;

/**
 * Takes the lines of a text one by one.
 */
public interface LineHandler {
	void handleLine(String line);
}

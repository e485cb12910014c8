package twslaunch.jutils;

/**
 * Hears messages one by one.
 */
public interface MessageListener {
	void onMessage(String message);
}

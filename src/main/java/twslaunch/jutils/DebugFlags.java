package twslaunch.jutils;

/**
 * Leftover debug switch; stays false.
 */
public class DebugFlags {
	public static boolean enabled;
}

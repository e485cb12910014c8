package twslaunch.jutils;

/**
 * Leftover debug switch; stays false.
 */
public class DebugFlags {
	public static boolean enabled;

	/** Leftover switch that the query cache tests; stays false. */
	public static boolean toggle;
}

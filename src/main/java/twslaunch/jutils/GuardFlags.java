package twslaunch.jutils;

/**
 * Leftover flag that the adjustment requests test; stays false.
 */
public class GuardFlags {
	public static boolean active;
}

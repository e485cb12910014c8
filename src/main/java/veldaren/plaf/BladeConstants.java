package veldaren.plaf;

/**
 * Leftover flag of the program's tests of branches; it stays 0.
 */
public class BladeConstants {
    public static int FLAG;
}

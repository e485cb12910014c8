package trader.common.factory;

/**
 * Leftover flag of the program's tests of branches; it stays false.
 */
public class Flags
{
	public static boolean legacy;
}

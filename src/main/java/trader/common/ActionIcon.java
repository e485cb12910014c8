package trader.common;

/**
 * The icon of an action of the program's resources.
 */
public class ActionIcon extends IconResource {
	public ActionIcon(String name) {
		super(name);
	}
}

package trader.common.tag;

/**
 * The tags of dialog buttons.
 */
public class ButtonTags {
	public static final Tag OK = new Tag("OK");
	public static final Tag CANCEL = new Tag("Cancel");
	public static final Tag APPLY = new Tag("Apply");
}

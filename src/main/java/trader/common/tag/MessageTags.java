package trader.common.tag;

/**
 * Tags of the messages that windows show in place of their data.
 */
public class MessageTags
{
  public static final Tag NO_ENTRIES = new Tag("NO_ENTRIES");
}

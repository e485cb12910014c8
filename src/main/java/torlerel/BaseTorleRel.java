package torlerel;

/**
 * The tag base under its second name.
 */
public abstract class BaseTorleRel extends TorleRelBase
{
  protected BaseTorleRel(int tagId, String name) {
    super(tagId, name);
  }
}

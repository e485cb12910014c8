package jfix;

/**
 * The fields of a received message, read by tag.
 */
public class FixFieldSet extends FixMessage
{
  public FixFieldSet(FixMessage message)
  {
    super(message);
  }

  /** The value of the tag; null when absent. */
  public String b(int tag) { return get(tag); }
}

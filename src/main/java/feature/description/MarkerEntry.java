package feature.description;

import trader.common.tag.Tag;

/**
 * A detail entry whose value is a mark (a flag, a note) and is shown in plain weight.
 */
public class MarkerEntry extends DetailEntry
{
  public MarkerEntry(Tag tag, Object value)
  {
    super(tag, value);
  }
}

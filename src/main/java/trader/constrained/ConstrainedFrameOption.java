package trader.constrained;

import trader.common.tag.HeaderTag;
import trader.common.tag.HeaderTags;

/**
 * How a details window opens when one is already there: as a new window, or by refreshing the
 * existing one. Stored by id.
 */
public enum ConstrainedFrameOption
{
  NEW_QUOTE_DETAILS(1, HeaderTags.NEW_QUOTE_DETAILS),
  REFRESH_QUOTE_DETAILS(2, HeaderTags.REFRESH_QUOTE_DETAILS),
  NEW_NEWS_DETAILS(3, HeaderTags.NEW_NEWS_DETAILS),
  REFRESH_NEWS_DETAILS(4, HeaderTags.REFRESH_NEWS_DETAILS);

  private final int m_id;
  private final HeaderTag m_tag;

  ConstrainedFrameOption(int id, HeaderTag tag)
  {
    m_id = id;
    m_tag = tag;
  }

  public int id() { return m_id; }

  public HeaderTag tag() { return m_tag; }

  /** The option of the list with that id; the default when none has it. */
  public static ConstrainedFrameOption getOption(int id, ConstrainedFrameOption[] options, ConstrainedFrameOption dflt)
  {
    for (ConstrainedFrameOption option : options)
    {
      if (option.m_id == id)
        return option;
    }
    return dflt;
  }
}

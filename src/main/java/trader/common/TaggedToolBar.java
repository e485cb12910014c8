package trader.common;

import javax.swing.JToolBar;

import trader.common.tag.Tag;

/**
 * A tool bar named by its tag, whose buttons the subclass builds in rebuild(); init() builds them
 * the first time.
 */
public abstract class TaggedToolBar extends JToolBar
{
  private final Tag m_tag;

  public TaggedToolBar(Tag tag, boolean floatable)
  {
    super(tag.getText());
    m_tag = tag;
    setFloatable(floatable);
  }

  public Tag getTag() { return m_tag; }

  public void init() { rebuild(); }

  /** Builds the buttons again. */
  public abstract void rebuild();
}

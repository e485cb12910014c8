package feature.group;

import java.awt.Dimension;

import javax.swing.Action;

import belvalio.WindowConfiguration;
import belvalio.WindowGroup;

import jclient.BaseFrame;
import jclient.ClientConfig;

import trader.common.FrameHeader;
import trader.common.FrameType;
import trader.common.GroupSelectable;
import trader.common.HeaderStyle;
import trader.common.IconSet;
import trader.common.tag.Tag;

/**
 * A frame of a window factory that belongs to a link group: a header with the group button and the
 * frame's action buttons, and its bounds and group kept in the window configuration of its name and
 * slot id.
 */
public class GroupedFrame extends BaseFrame
{
  private final ClientConfig m_config;
  private final String m_name;
  private final String m_id;
  private final FrameHeader m_header;

  public GroupedFrame(ClientConfig config, String name, String id, IconSet icon, HeaderStyle style)
  {
    super(config, name + ":" + id, name, icon, FrameType.DEFAULT);
    m_config = config;
    m_name = name;
    m_id = id;
    m_header = createHeader(style);
    setJMenuBar(m_header);
  }

  /** The tag that names the frame's kind. */
  public Tag getTag() { return new Tag(m_name); }

  public void setFrameTitle(String title) { setTitle(title); }

  /** Adds a header button of the action. */
  public void addAction(Action action, IconSet icon) { m_header.addAction(action, icon); }

  protected FrameHeader createHeader(HeaderStyle style) { return new FrameHeader(this, style); }

  protected GroupSelectable createGroupMenu(WindowGroup group) { return new GroupSelectable(this, group, getTag()); }

  /** The configuration of the frame's name and slot. */
  public WindowConfiguration getConfiguration() { return m_config.getWindowsSettings().getWindow(m_name, m_id); }

  /** The size of a frame without saved bounds. */
  public Dimension getDefaultSize() { return new Dimension(400, 300); }

  /** Puts the frame into the link group. */
  public void setGroup(WindowGroup group)
  {
    setWindowGroup(group);
    m_header.getGroupButton().setGroup(group);
  }

  /** Takes the saved bounds (the default size without them) and link group. */
  protected void loadSettings()
  {
    WindowConfiguration config = getConfiguration();
    if (config.getWidth() > 0 && config.getHeight() > 0)
      setBounds(config.getX(), config.getY(), config.getWidth(), config.getHeight());
    else
      setSize(getDefaultSize());
    if (config.getWindowGroup() != null)
      setGroup(config.getWindowGroup());
  }

  /** Shows or hides the frame; the configuration keeps whether it is open. */
  public void setVisible(boolean visible)
  {
    super.setVisible(visible);
    saveSettings();
  }

  /** Keeps the bounds, link group and whether the frame shows. */
  protected void saveSettings()
  {
    WindowConfiguration config = getConfiguration();
    config.setOpen(isVisible());
    config.setX(getX());
    config.setY(getY());
    config.setWidth(getWidth());
    config.setHeight(getHeight());
    config.setWindowGroup(getWindowGroup());
  }

  /** A new group button of the frame in its present group (createGroupMenu), for its header. */
  public GroupSelectable newGroupMenu() { return createGroupMenu(getWindowGroup()); }
}

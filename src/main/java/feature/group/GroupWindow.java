package feature.group;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;

import javax.swing.SwingUtilities;

import belvalio.AbstractContent;
import belvalio.WindowConfiguration;
import belvalio.WindowGroup;

import jclient.BaseFrame;
import jclient.ClientConfig;
import jclient.ClientContext;
import jclient.Record;
import jclient.WindowContext;

import trader.common.FrameType;
import trader.common.IconSet;
import trader.common.Slot;
import trader.common.WindowFlags;
import trader.common.tag.Tag;

/**
 * A window that belongs to a link group and tells its listeners of the group's selections. A
 * window of a slot keeps its place and content in the window configuration of its name and slot,
 * and follows the contracts selected in its link group.
 */
public class GroupWindow extends BaseFrame implements HasGroup
{
  private final String m_configName;
  private final String m_slotName;
  private final FrameManager m_frameManager = new FrameManager(this);
  private final java.util.List<GroupListener> m_listeners = new java.util.concurrent.CopyOnWriteArrayList<GroupListener>();
  private final GroupListener m_groupFollower = new GroupListener() {
    public void handleSelection(GroupEvent event) { onGroupSelection(event.getRecord()); }

    public WindowGroup getWindowGroup() { return getGroup(); }
  };
  private WindowConfiguration m_configuration;

  /** A frame of a tabbed window (the main window and the tab windows). */
  public GroupWindow(WindowContext context, String uid, String title, IconSet icon, FrameType frameType)
  {
    super(context, uid, title, icon, frameType);
    m_configName = null;
    m_slotName = null;
  }

  /** A window of the slot, saved in the configuration of the name and slot. */
  public GroupWindow(ClientContext context, String name, String slotName, IconSet icon, WindowFlags flags)
  {
    super(new Slot(slotName), name + "." + slotName, name, icon, FrameType.DEFAULT);
    m_configName = name;
    m_slotName = slotName;
  }

  public String getSlotName() { return m_slotName; }

  /** The link group of the window. */
  public WindowGroup getGroup() { return getWindowGroup(); }

  public void addListener(GroupListener listener) { m_listeners.add(listener); }

  public void removeListener(GroupListener listener) { m_listeners.remove(listener); }

  /** The listener that makes the window follow its link group's selections. */
  GroupListener getGroupFollower() { return m_groupFollower; }

  /** A contract selected in the window's link group: the listeners hear of it, then the window shows it. */
  protected void onGroupSelection(Record record)
  {
    if (!getGroup().isLinked() || Record.isEmpty(record))
      return;
    GroupEvent event = new GroupEvent(this, record);
    for (GroupListener listener : m_listeners)
      listener.handleSelection(event);
    updateContract(record);
  }

  /** Shows the contract; nothing here. */
  protected void updateContract(Record record)
  {
  }

  @Override
  public void setWindowGroup(WindowGroup group)
  {
    WindowGroup old = getWindowGroup();
    super.setWindowGroup(group);
    if (old != getWindowGroup())
      onGroupChanged(old, getWindowGroup());
  }

  /** The window moved to another link group; the configuration keeps the new one. */
  protected void onGroupChanged(WindowGroup oldGroup, WindowGroup newGroup)
  {
    if (getWindowConfiguration() != null)
      getWindowConfiguration().setWindowGroup(newGroup);
  }

  public FrameManager getFrameManager() { return m_frameManager; }

  /** The saved configuration of the window: the one of its name and slot (made when missing). */
  public WindowConfiguration getWindowConfiguration()
  {
    if (m_configuration == null && m_configName != null)
      m_configuration = ClientConfig.getInstance().getWindowsSettings().getWindow(m_configName, m_slotName);
    return m_configuration;
  }

  /** Keeps the window's place, state and link group in its configuration. */
  public void flushState()
  {
    if (getWindowConfiguration() != null)
      getWindowConfiguration().storeFrame(this, getWindowGroup());
  }

  /** Lets the parts of the window follow its link group; nothing at this level. */
  public void updateSubchartConnections()
  {
  }

  /** The tag that names the kind of window. */
  public Tag getWindowTag() { return null; }

  /** The first content of the window's configuration. */
  public AbstractContent getWindowContent() { return getWindowConfiguration() == null ? null : getWindowConfiguration().getContent(); }

  /** The size of a new window. */
  public Dimension getDefaultSize() { return new Dimension(800, 600); }

  /** Closes the window for good. */
  public void release()
  {
    dispose();
  }

  public void setVisible2(boolean state)
  {
    setVisible(state);
  }

  public void setFont2(Font font)
  {
    if (font != null) {
      setFont(font);
      SwingUtilities.updateComponentTreeUI(this);
    }
  }

  /** Places and sizes a window from its configuration. */
  public static class FrameManager
  {
    private final GroupWindow m_window;

    FrameManager(GroupWindow window)
    {
      m_window = window;
    }

    /**
     * Gives the window the bounds (restoreBounds) and the link group and frame state (restoreState) of
     * its configuration; without saved bounds it takes its default size.
     */
    public void initialize(boolean restoreBounds, boolean restoreState)
    {
      WindowConfiguration config = m_window.getWindowConfiguration();
      boolean placed = false;
      if (restoreBounds && config != null && config.getWidth() > 0 && config.getHeight() > 0) {
        m_window.setBounds(config.getX(), config.getY(), config.getWidth(), config.getHeight());
        placed = true;
      }
      if (!placed) {
        m_window.setSize(m_window.getDefaultSize());
        m_window.setLocationByPlatform(true);
      }
      if (restoreState && config != null) {
        if (config.getWindowGroup() != null)
          m_window.setWindowGroup(config.getWindowGroup());
        if ((config.getState() & Frame.ICONIFIED) == 0)
          m_window.setExtendedState(config.getState());
      }
    }
  }
}

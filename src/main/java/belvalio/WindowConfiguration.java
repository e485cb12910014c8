package belvalio;
import java.util.HashMap;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.SwingUtilities;

import jsecdef.ResponseHandler;

import jxmlable.DontObfuscate;

import trader.common.factory.AbstractWindowFactory;
import trader.common.factory.ConfigurationApplier;
import trader.common.factory.ConfigurationTarget;
import trader.common.factory.ContentLoader;
import trader.common.factory.Receiver;
import trader.common.factory.Requester;
import trader.tab.TabWindowManager;

/**
 * The saved state of one window: its name and slot, bounds, group and contents. Content that can
 * only be built at restore time is kept as a loader until then.
 */
public class WindowConfiguration implements DontObfuscate
{
  private String m_name;
  private String m_slotName;
  private boolean m_open;
  private int m_x;
  private int m_y;
  private int m_width;
  private int m_height;
  private boolean m_docked;
  private WindowGroup m_windowGroup;
  private boolean m_valid = true;
  // set for windows that hold default content, which is restored even while empty
  private boolean m_emptyAllowed;
  private ArrayList m_contents = new ArrayList();
  private transient ContentLoader m_loader;
  private transient ArrayList m_listeners = new ArrayList();

  public WindowConfiguration() {}

  public WindowConfiguration(String name, String slotName)
  {
    m_name = name;
    m_slotName = slotName;
  }

  public String getName() { return m_name; }

  public String getSlotName() { return m_slotName; }

  public boolean isOpen() { return m_open; }

  public void setVisible(boolean visible) { m_open = visible; }

  public int getX() { return m_x; }

  public void setX(int x) { m_x = x; }

  public int getY() { return m_y; }

  public void setY(int y) { m_y = y; }

  public int getWidth() { return m_width; }

  public void setWidth(int width) { m_width = width; }

  public int getHeight() { return m_height; }

  public void setHeight(int height) { m_height = height; }

  public void setDocked(boolean docked) { m_docked = docked; }

  public WindowGroup getWindowGroup() { return m_windowGroup; }

  public void setWindowGroup(WindowGroup group) { m_windowGroup = group; }

  public boolean isValid() { return m_valid; }

  public void setValid(boolean valid) { m_valid = valid; }

  public boolean isEmptyAllowed() { return m_emptyAllowed; }

  /** Marks the window as one that holds default content, restored even while that is empty. */
  public void applyDefaults()
  {
    m_emptyAllowed = true;
  }

  /** Scales the bounds: x and width by the width factor, y and height by the height factor. */
  public void scale(ScaleFactor factor)
  {
    m_x = factor.scaleWidth(m_x);
    m_width = factor.scaleWidth(m_width);
    m_y = factor.scaleHeight(m_y);
    m_height = factor.scaleHeight(m_height);
  }

  /** Replaces the contents: a content object, or a loader that builds the content at restore. */
  public void setContent(Object content)
  {
    m_contents.clear();
    m_loader = null;
    if (content instanceof ContentLoader)
      m_loader = (ContentLoader)content;
    else if (content != null)
      m_contents.add((AbstractContent)content);
  }

  public void addContent(AbstractContent content)
  {
    m_contents.add(content);
  }

  /** The first content, or null. */
  public AbstractContent getContent()
  {
    return m_contents.isEmpty() ? null : (AbstractContent)m_contents.get(0);
  }

  public AbstractContent getContent(int i)
  {
    return (AbstractContent)m_contents.get(i);
  }

  public int getContentCount() { return m_contents.size(); }

  public boolean hasContent() { return !m_contents.isEmpty(); }

  public boolean hasDeferredContent() { return m_loader != null; }

  public void addListener(WindowConfigListener listener)
  {
    m_listeners.add(listener);
  }

  public boolean canLoadContent() { return m_loader != null; }

  /**
   * Starts the loader. Once the loaded content has been added, the manager applies this
   * configuration to the target.
   */
  public void restoreLater(final TabWindowManager manager, final ConfigurationTarget target)
  {
    startLoader(manager, new Receiver() {
      public void receive(final WindowConfiguration config) {
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            manager.applyConfiguration(config, target);
          }
        });
      }
    });
  }

  /**
   * Starts the loader. Once the loaded content has been added, the applier takes this
   * configuration.
   */
  public void loadContent(AbstractWindowFactory factory, final ConfigurationApplier applier)
  {
    startLoader(factory, new Receiver() {
      public void receive(final WindowConfiguration config) {
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            applier.apply(config);
          }
        });
      }
    });
  }

  // the loader runs once; its subscriptions go out through the factory's client
  private void startLoader(final AbstractWindowFactory factory, Receiver receiver)
  {
    ContentLoader loader = m_loader;
    m_loader = null;
    for (Iterator it = new ArrayList(m_listeners).iterator(); it.hasNext();)
      ((WindowConfigListener)it.next()).onLoad(this);
    loader.start(new Requester() {
      public void subscribe(String requestName, ResponseHandler handler) {
        factory.getClient().getRequestManager().subscribe(requestName, handler);
      }
    }, receiver);
  }


  public String toString()
  {
    return "WindowConfiguration: name [" + m_name + "] slot [" + m_slotName + "] open [" + m_open + "] bounds [" + m_x + ","
        + m_y + " " + m_width + "x" + m_height + "] contents " + m_contents;
  }

  // further values of the window by key, such as the divider position of a dialog
  private HashMap m_values = new HashMap();

  public Object getValue(String key) { return m_values.get(key); }

  public void setValue(String key, Object value) { m_values.put(key, value); }

  // the frame's extended state (Frame.NORMAL, ICONIFIED, MAXIMIZED_BOTH ...)
  private int m_state;

  public int getState() { return m_state; }

  public void setState(int state) { m_state = state; }

  /** The first content of the class, or null. */
  public AbstractContent find(Class type)
  {
    for (Iterator it = m_contents.iterator(); it.hasNext();)
    {
      Object content = it.next();
      if (type.isInstance(content))
        return (AbstractContent)content;
    }
    return null;
  }

  /** Lets every content fill in what a content read from an older settings file lacks. */
  public void normalize()
  {
    for (Iterator it = m_contents.iterator(); it.hasNext();)
      ((AbstractContent)it.next()).normalize();
  }

  public void setOpen(boolean open) { m_open = open; }

  /** The value of the window under the key (getValue). */
  public Object get(String key) { return getValue(key); }

  /** Keeps the value of the window under the key (setValue). */
  public void put(String key, Object value) { setValue(key, value); }

  /** The first content of the class; a new one is added when there is none. */
  public AbstractContent getContent(Class type)
  {
    AbstractContent content = find(type);
    if (content == null) {
      try {
        content = (AbstractContent)type.getDeclaredConstructor().newInstance();
      } catch (Exception e) {
        throw new IllegalArgumentException("no content of " + type, e);
      }
      m_contents.add(content);
    }
    return content;
  }

  /** Replaces each content by a new one of its class, so the window stores its state afresh. */
  public void resetContent()
  {
    for (int i = 0; i < m_contents.size(); i++) {
      Object content = m_contents.get(i);
      try {
        AbstractContent fresh = (AbstractContent)content.getClass().getDeclaredConstructor().newInstance();
        fresh.setCompact(((AbstractContent)content).isCompact());
        m_contents.set(i, fresh);
      } catch (Exception e) {
        jutils.StringUtils.logError(e);
      }
    }
  }

  // whether the window is saved as active (open) when the program closes; set by the window
  public void setActive(boolean active) { m_open = active; }

  // whether a changed window becomes active by itself
  private boolean m_autoActivate;

  public boolean isAutoActivate() { return m_autoActivate; }

  /** Whether the window is brought back at the next start: it was open when the workspace was saved. */
  public boolean isRestorable() { return m_valid && m_open; }

  /** Keeps the frame's place (unless it is iconified or gone), its state and its link group. */
  public void storeFrame(java.awt.Frame frame, WindowGroup group)
  {
    if ((frame.getExtendedState() & java.awt.Frame.ICONIFIED) == 0 && frame.isDisplayable()) {
      java.awt.Rectangle b = frame.getBounds();
      setX(b.x);
      setY(b.y);
      setWidth(b.width);
      setHeight(b.height);
    }
    setState(frame.getExtendedState());
    setWindowGroup(group);
  }
}

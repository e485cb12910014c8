package trader.common;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;

import jclient.ClientConfig;
import jclient.WindowContext;
import jclient.status.WindowStatus;

import belvalio.WindowsSettings;

import twslaunch.veldaren.WindowBounds;

/**
 * A named place for one window. A window attaches itself to its slot when it is created and
 * releases it when it is disposed; the slot also describes the window to its frame.
 */
public class Slot implements WindowContext, FrameSlot
{
  private final String m_id;
  private jclient.BaseFrame m_frame;
  private boolean m_locked;

  public Slot(String id)
  {
    m_id = id;
  }

  /** The slot's name, under which its window's configuration is saved. */
  public String getSlot() { return m_id; }

  public boolean isEmpty() { return m_frame == null; }

  public boolean isNew() { return isEmpty(); }

  public jclient.BaseFrame getFrame() { return m_frame; }

  public void attach(jclient.BaseFrame frame) { m_frame = frame; }

  /** Frees the slot if it still holds the frame. */
  public void release(jclient.BaseFrame frame)
  {
    if (m_frame == frame)
      m_frame = null;
  }

  public void setLocked(boolean locked) { m_locked = locked; }

  public WindowsSettings windowsSettings() { return ClientConfig.getInstance().getWindowsSettings(); }

  public WindowStatus status() { return m_locked ? WindowStatus.LOCKED : WindowStatus.NORMAL; }

  public boolean isReadOnly() { return ClientConfig.getInstance().isReadOnly(); }

  public boolean isEnabled() { return !m_locked; }

  public boolean isVisible() { return m_frame != null && m_frame.isVisible(); }

  /** The bounds moved and cut so that they lie on the screen that holds their centre (else the main screen). */
  public WindowBounds resolve(WindowBounds bounds)
  {
    Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
    for (GraphicsDevice device : GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices())
    {
      Rectangle r = device.getDefaultConfiguration().getBounds();
      if (r.contains(bounds.getCenterX(), bounds.getCenterY()))
      {
        Insets in = Toolkit.getDefaultToolkit().getScreenInsets(device.getDefaultConfiguration());
        screen = new Rectangle(r.x + in.left, r.y + in.top, r.width - in.left - in.right, r.height - in.top - in.bottom);
        break;
      }
    }
    WindowBounds result = new WindowBounds(bounds);
    result.width = Math.min(result.width, screen.width);
    result.height = Math.min(result.height, screen.height);
    result.x = Math.max(screen.x, Math.min(result.x, screen.x + screen.width - result.width));
    result.y = Math.max(screen.y, Math.min(result.y, screen.y + screen.height - result.height));
    return result;
  }

  public String getTitle() { return ""; }

  public String toString() { return m_id; }
}

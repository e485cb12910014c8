package trader.action;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;

import jclient.ApplicationMode;
import jclient.ClientConfig;

import trader.common.tag.Tag;

/**
 * A named action of a window that runs a task. It is enabled while its base action (when given)
 * is, and only in an application mode that allows it.
 */
public class Action extends CloseAction implements TaskAction
{
  private final transient Runnable m_task;
  private final ApplicationMode m_mode;

  public Action(Runnable task, final javax.swing.Action base, Tag tag, Icon icon, ApplicationMode mode)
  {
    super(tag.getText());
    m_task = task;
    m_mode = mode;
    putValue(ACTION_COMMAND_KEY, tag.getKey());
    if (icon != null)
      putValue(SMALL_ICON, icon);
    if (base != null) {
      setEnabled(base.isEnabled());
      base.addPropertyChangeListener(new PropertyChangeListener() {
        public void propertyChange(PropertyChangeEvent e) {
          if ("enabled".equals(e.getPropertyName()))
            setEnabled(base.isEnabled());
        }
      });
    }
  }

  public boolean isEnabled()
  {
    ClientConfig config = ClientConfig.getInstance();
    return super.isEnabled() && (config == null || config.isModeAllowed(m_mode));
  }

  public void actionPerformed(ActionEvent e)
  {
    if (isEnabled())
      m_task.run();
  }
}

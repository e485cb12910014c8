package feature.ui;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

/**
 * Shows a component's tip at a click in a window of its own, where its links can be used (until
 * the mouse leaves it or another tip shows), and hides tips.
 */
public class TipManager
{
  private static JWindow s_window;

  /** Shows the tip of the event's component for the event's point; nothing without a tip text. */
  public static void showTip(MouseEvent e)
  {
    hideTip();
    Component c = e.getComponent();
    if (!(c instanceof JComponent))
      return;
    JComponent owner = (JComponent)c;
    String text = owner.getToolTipText(e);
    if (text == null || text.trim().length() == 0)
      return;
    JToolTip tip = owner.createToolTip();
    tip.setTipText(text);
    JWindow window = new JWindow(SwingUtilities.getWindowAncestor(owner));
    window.getContentPane().add(tip);
    window.pack();
    Point at = e.getLocationOnScreen();
    window.setLocation(at.x + 4, at.y + 4);
    tip.addMouseListener(new MouseAdapter()
    {
      public void mouseExited(MouseEvent ev)
      {
        if (!tip.contains(ev.getPoint()))
          hideTip();
      }
    });
    s_window = window;
    window.setVisible(true);
  }

  /** Hides the tip that shows (the one shown at a click, and the tool tip under the mouse). */
  public static void hideTip()
  {
    if (s_window != null)
    {
      s_window.dispose();
      s_window = null;
    }
    ToolTipManager manager = ToolTipManager.sharedInstance();
    if (manager.isEnabled())
    {
      manager.setEnabled(false);
      manager.setEnabled(true);
    }
  }

  /** Whether a tip shown at a click is showing. */
  public static boolean isShowing()
  {
    return s_window != null && s_window.isVisible();
  }
}

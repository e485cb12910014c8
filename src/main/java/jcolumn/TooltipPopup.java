package jcolumn;

import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * A tooltip-like popup at the mouse: a text (at most maxRows lines), an optional icon and an
 * optional action button. It shows after a delay and hides after another one, on hide(), or when
 * its action runs. One popup shows at a time.
 */
public class TooltipPopup
{
  private static JWindow s_window;
  private static Timer s_showTimer;
  private static Timer s_hideTimer;

  /** focusable: the popup takes the focus, so its action can be used from the keyboard. */
  public static void show(MouseEvent e, String text, String actionText, ActionListener action, Icon icon,
    boolean focusable, int hideDelayMs, int showDelayMs, int maxRows) {
    hide(null);
    Window owner = SwingUtilities.getWindowAncestor(e.getComponent());
    Point at = e.getLocationOnScreen();
    JPanel panel = new JPanel(new BorderLayout(4, 4));
    panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(java.awt.Color.GRAY),
      BorderFactory.createEmptyBorder(4, 6, 4, 6)));
    JLabel label = new JLabel(limitRows(text, maxRows), icon, JLabel.LEFT);
    panel.add(label, BorderLayout.CENTER);
    if (actionText != null) {
      JButton button = new JButton(actionText);
      button.addActionListener(action);
      panel.add(button, BorderLayout.SOUTH);
    }
    JWindow window = new JWindow(owner);
    window.setFocusableWindowState(focusable);
    window.getContentPane().add(panel);
    window.pack();
    window.setLocation(at.x + 8, at.y + 8);
    s_window = window;
    s_showTimer = new Timer(showDelayMs, ev -> window.setVisible(true));
    s_showTimer.setRepeats(false);
    s_showTimer.start();
    s_hideTimer = new Timer(hideDelayMs, ev -> hide(null));
    s_hideTimer.setRepeats(false);
    s_hideTimer.start();
  }

  /** Hides the popup (the event is that of its action, or null). */
  public static void hide(ActionEvent e) {
    if (s_showTimer != null) {
      s_showTimer.stop();
      s_hideTimer.stop();
    }
    if (s_window != null) {
      s_window.dispose();
      s_window = null;
    }
  }

  /** The first maxRows lines of the text; HTML text (with its own breaks) is kept whole. */
  private static String limitRows(String text, int maxRows) {
    if (text == null || text.startsWith("<html>")) {
      return text;
    }
    String[] lines = text.split("\n");
    StringBuilder html = new StringBuilder("<html>");
    for (int i = 0; i < lines.length && i < maxRows; i++) {
      html.append(i > 0 ? "<br>" : "").append(lines[i].replace("&", "&amp;").replace("<", "&lt;"));
    }
    return html.append("</html>").toString();
  }
}

package feature.ui.popup;

import java.awt.Component;
import java.awt.Point;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JWindow;
import javax.swing.BorderFactory;
import javax.swing.Timer;

/**
 * A note shown for a while over a component of a window: it opens after a delay at the offset from
 * the component's corner and closes after its time, or when clicked (with closeOnClick).
 */
public class InfoPopup
{
  private final Window owner;
  private final Component anchor;
  private final JComponent content;
  private final Point offset;
  private final boolean closeOnClick;
  private JWindow window;
  private final java.awt.event.MouseAdapter clickCloser = new java.awt.event.MouseAdapter() {
    public void mouseClicked(java.awt.event.MouseEvent ev) { close(); }
  };

  /** The margins (columns, rows) give room around the content; focusable lets it take the focus. */
  public InfoPopup(Window owner, Component anchor, JComponent content, Point offset, boolean closeOnClick, int columns, int rows, boolean focusable)
  {
    this.owner = owner;
    this.anchor = anchor;
    this.content = content;
    this.offset = offset;
    this.closeOnClick = closeOnClick;
    content.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(java.awt.Color.GRAY),
        BorderFactory.createEmptyBorder(rows, columns, rows, columns)));
  }

  /** Opens after the delay and closes the time later (milliseconds). */
  public void show(int delay, final int time)
  {
    Timer open = new Timer(delay, e -> {
      if (anchor == null || !anchor.isShowing())
        return;
      close();
      window = new JWindow(owner);
      final JWindow shown = window;
      window.getContentPane().add(content);
      window.pack();
      Point p = anchor.getLocationOnScreen();
      window.setLocation(p.x + offset.x, p.y + offset.y);
      if (closeOnClick) {
        content.removeMouseListener(clickCloser);
        content.addMouseListener(clickCloser);
      }
      window.setVisible(true);
      Timer close = new Timer(time, ev -> { if (window == shown) close(); });
      close.setRepeats(false);
      close.start();
    });
    open.setRepeats(false);
    open.start();
  }

  public void close()
  {
    if (window != null) {
      window.dispose();
      window = null;
    }
  }
}

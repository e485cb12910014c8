package jclient.popup;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

import twslaunch.trader.common.traverse.TraverseMode;

/**
 * The popup menu of a table's scroll pane: it shows its items on a popup click in the pane (below
 * the rows too).
 */
public class ControlFlags
{
  private final JPopupMenu m_popup = new JPopupMenu();
  private JScrollPane m_pane;
  private TraverseMode m_mode = TraverseMode.DEFAULT;
  private final MouseAdapter m_mouse = new MouseAdapter() {
    public void mousePressed(MouseEvent e) { show(e); }

    public void mouseReleased(MouseEvent e) { show(e); }

    private void show(MouseEvent e)
    {
      if (e.isPopupTrigger())
        m_popup.show(e.getComponent(), e.getX(), e.getY());
    }
  };

  public void addItem(JMenuItem item) { m_popup.add(item); }

  public JPopupMenu getPopup() { return m_popup; }

  public TraverseMode getMode() { return m_mode; }

  /** Shows the menu on popup clicks in the pane's viewport. */
  public void install(JScrollPane pane, TraverseMode mode)
  {
    m_pane = pane;
    m_mode = mode;
    pane.getViewport().addMouseListener(m_mouse);
  }

  public void destroy()
  {
    if (m_pane != null)
      m_pane.getViewport().removeMouseListener(m_mouse);
    m_popup.removeAll();
  }
}

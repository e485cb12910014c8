package veldaren;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Shows a panel in a popup below its header when the header is clicked: the content loads its
 * selection when shown and saves it when the popup closes.
 */
public class WindowWatcher
{
  private final JComponent m_panel;
  private final JComponent m_header;
  private final SelectionContent m_content;
  private final JPopupMenu m_popup = new JPopupMenu();
  private final MouseAdapter m_click = new MouseAdapter() {
    public void mouseClicked(MouseEvent e) { show(); }
  };

  public WindowWatcher(JComponent panel, JComponent header, boolean window, SelectionContent content)
  {
    m_panel = panel;
    m_header = header;
    m_content = content;
    m_popup.add(panel);
    m_popup.addPopupMenuListener(new PopupMenuListener() {
      public void popupMenuWillBecomeVisible(PopupMenuEvent e) {}

      public void popupMenuWillBecomeInvisible(PopupMenuEvent e) { m_content.saveSelection(); }

      public void popupMenuCanceled(PopupMenuEvent e) {}
    });
    if (header != null)
      header.addMouseListener(m_click);
  }

  /** Shows the panel below the header with the content's current selection. */
  public void show()
  {
    m_content.loadSelection();
    if (m_header != null && m_header.isShowing())
      m_popup.show(m_header, 0, m_header.getHeight());
  }

  public void hide() { m_popup.setVisible(false); }

  public boolean isShowing() { return m_popup.isVisible(); }

  public void destroy()
  {
    m_popup.setVisible(false);
    if (m_header != null)
      m_header.removeMouseListener(m_click);
    m_popup.remove(m_panel);
  }
}

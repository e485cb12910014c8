package jclient.popup;

import javax.swing.JPopupMenu;

/**
 * Holds the popup menu of a table and its items.
 */
public class PopupController
{
  private final JPopupMenu m_popup = new JPopupMenu();

  public JPopupMenu getPopupMenu() { return m_popup; }

  // the page and the handler the popup's commands act on (added by Q2)
  private jclient.Page m_page;
  private PopupHandler m_handler;

  /** The page of the table the popup belongs to. */
  public jclient.Page getPage() { return m_page; }

  public void setPage(jclient.Page page) { m_page = page; }

  /** The handler of the popup's commands (for example the portfolio's cash rows). */
  public PopupHandler handler() { return m_handler; }

  public void hidePopup() { m_popup.setVisible(false); }

  /** Closes the popup before its command runs. */
  public void closeMenu() { hidePopup(); }
}

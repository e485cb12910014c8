/*
 * Popup-menu UI that moves a popup's y down when it would open between the top of the invoker's
 * window and the top of its layered pane. Popups above the window, or with no window or root pane,
 * open where they were asked.
 */
package veldaren.plaf;

import java.awt.Point;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JRootPane;
import javax.swing.Popup;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPopupMenuUI;

public class WindowPopupMenuUI extends BasicPopupMenuUI {

  public static ComponentUI createUI(JComponent x) {
    return new WindowPopupMenuUI();
  }

  // keeps a popup from opening over the window's title area
  @Override
  public Popup getPopup(JPopupMenu popupMenu, int x, int y) {
    Window w;
    if (popupMenu == null)
      return super.getPopup(popupMenu,x,y);
    w = SwingUtilities.getWindowAncestor(popupMenu.getInvoker());
    JRootPane rp = SwingUtilities.getRootPane(popupMenu.getInvoker());
    if (w != null && rp != null) {
      Point wLoc = w.getLocation();
      // This is the distance from the window's top to its layered pane, which covers the space
      // taken by the border and title bar.
      int layeredPaneOffset = SwingUtilities.convertPoint(rp.getLayeredPane(), 0, 0, w).y;
      // A y above the window is left unchanged.
      if (y < wLoc.y) {
        return super.getPopup(popupMenu, x, y);
      }
      if (y < wLoc.y + layeredPaneOffset) {
        // For example, with the window at y 100 and an offset of 30, a requested y of 110 becomes
        // 130.
        y += (wLoc.y + layeredPaneOffset - y);
        return super.getPopup(popupMenu,x,y);
      }
    }
    return super.getPopup(popupMenu,x,y);
  }
}

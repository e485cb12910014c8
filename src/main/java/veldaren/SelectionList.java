package veldaren;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;

/**
 * A list of items; a checkable one shows a check box per item, and a click checks or unchecks the
 * item (its selection) without touching the others.
 */
@SuppressWarnings("serial")
public class SelectionList extends JList
{
  private boolean m_checkable;

  public SelectionList(Object[] items, boolean multiple, boolean dragEnabled)
  {
    super(items);
    setSelectionMode(multiple ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
    setDragEnabled(dragEnabled);
  }

  public void setCheckable(boolean checkable)
  {
    if (checkable == m_checkable)
      return;
    m_checkable = checkable;
    if (!checkable)
      return;
    setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    setCellRenderer(new ListCellRenderer() {
      private final JCheckBox m_box = new JCheckBox();

      public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus)
      {
        m_box.setText(String.valueOf(value));
        m_box.setSelected(selected);
        m_box.setOpaque(false);
        return m_box;
      }
    });
  }

  /** A press checks or unchecks the item of a checkable list before the list's own mouse handling, which skips the consumed press. */
  protected void processMouseEvent(MouseEvent e)
  {
    int index = locationToIndex(e.getPoint());
    if (m_checkable && e.getID() == MouseEvent.MOUSE_PRESSED && index >= 0) {
      e.consume();
      if (isSelectedIndex(index))
        removeSelectionInterval(index, index);
      else
        addSelectionInterval(index, index);
    }
    super.processMouseEvent(e);
  }

  /** Selects the value (keeping the other selections of a checkable list). */
  public void setSelectedValue(Object value, boolean scroll)
  {
    if (!m_checkable) {
      super.setSelectedValue(value, scroll);
      return;
    }
    for (int i = 0; i < getModel().getSize(); i++)
      if (getModel().getElementAt(i).equals(value))
        addSelectionInterval(i, i);
  }
}

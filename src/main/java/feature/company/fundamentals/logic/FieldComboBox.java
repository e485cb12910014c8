package feature.company.fundamentals.logic;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;

/**
 * A field combo whose popup is at least as wide as its entries (PopupComboBox).
 */
class FieldComboBox extends JComboBox<Object>
{
  private JList m_popupList;

  FieldComboBox()
  {
    setUI(new BasicComboBoxUI() {
      protected ComboPopup createPopup() { return new PopupComboBox(FieldComboBox.this); }
    });
  }

  static JList getPopupList(FieldComboBox combo) { return combo.m_popupList; }

  static void setPopupList(FieldComboBox combo, JList list) { combo.m_popupList = list; }
}

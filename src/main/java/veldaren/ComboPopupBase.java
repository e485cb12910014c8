package veldaren;

import java.awt.event.MouseEvent;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.ToolTipManager;
import javax.swing.plaf.basic.BasicComboPopup;

/**
 * Drop-down of the program's combo boxes; each entry shows its text as a tooltip, so that entries
 * cut off by the list's width can be read.
 */
@SuppressWarnings({"rawtypes", "serial", "unchecked"})
public class ComboPopupBase extends BasicComboPopup {

    public ComboPopupBase(JComboBox comboBox) {
        super(comboBox);
    }

    /**
     * The text of an item.
     */
    protected String getItemText(Object item) {
        return item == null ? "" : item.toString();
    }

    @Override
    protected JList createList() {
        JList list = new JList(comboBox.getModel()) {
            @Override
            public String getToolTipText(MouseEvent e) {
                int index = locationToIndex(e.getPoint());
                return index < 0 ? null : getItemText(getModel().getElementAt(index));
            }
        };
        ToolTipManager.sharedInstance().registerComponent(list);
        return list;
    }
}

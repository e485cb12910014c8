package veldaren.plaf;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Shared by every text field of JtsTextFieldUI: a new document or watermark suffix of a field
 * lays the field out and paints it again.
 */
class EditContractTask implements PropertyChangeListener {

    EditContractTask(Object unused) {
    }

    public void propertyChange(PropertyChangeEvent e) {
        Component c = (Component) e.getSource();
        c.revalidate();
        c.repaint();
    }
}

package veldaren.plaf;
import javax.swing.plaf.ComponentUI;
import javax.swing.JComponent;

import javax.swing.plaf.metal.MetalComboBoxUI;

/**
 * Base combo box delegate of the look and feel.
 */
public class JtsComboBoxUI extends MetalComboBoxUI {


    public static ComponentUI createUI(JComponent c) {
        return new JtsComboBoxUI();
    }


}

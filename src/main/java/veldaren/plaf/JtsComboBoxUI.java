package veldaren.plaf;

import javax.swing.plaf.metal.MetalComboBoxUI;

/**
 * Base combo box delegate of the look and feel.
 */
public class JtsComboBoxUI extends MetalComboBoxUI {
}

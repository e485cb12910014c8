package veldaren;

import javax.swing.JComboBox;

/**
 * The base of the program's combo boxes.
 */
public class ComboBase extends JComboBox
{
}

package veldaren;

import javax.swing.plaf.basic.BasicComboBoxEditor;

/**
 * The text field a combo or combo popup edits in.
 */
public class ComboEditor extends BasicComboBoxEditor
{
}

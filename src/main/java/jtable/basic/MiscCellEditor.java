package jtable.basic;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/**
 * The plain text editor of cells that have no editor of their own.
 */
public class MiscCellEditor extends DefaultCellEditor
{
  /** The editor the columns share. */
  public static final MiscCellEditor INSTANCE = new MiscCellEditor();

  public MiscCellEditor() {
    super(new JTextField());
  }
}

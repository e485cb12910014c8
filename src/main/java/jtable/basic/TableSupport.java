package jtable.basic;

import javax.swing.JTable;

/**
 * The behaviour the program's tables share, installed once per table: editing stops when the
 * table loses the focus to another window part.
 */
public class TableSupport
{
  private static final String KEY = "TableSupport.installed";

  public static boolean isInstalled(JTable table)
  {
    return Boolean.TRUE.equals(table.getClientProperty(KEY));
  }

  public static void install(JTable table)
  {
    table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
    table.setSurrendersFocusOnKeystroke(true);
    table.putClientProperty(KEY, Boolean.TRUE);
  }
}

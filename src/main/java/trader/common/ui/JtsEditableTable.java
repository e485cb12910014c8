package trader.common.ui;

import javax.swing.JTable;

/**
 * Base of the program's editable tables.
 */
@SuppressWarnings("serial")
public class JtsEditableTable extends JTable
{
  // leftover flag that the watermark classes test; stays false
  public static boolean skipChecks;


  /** The session the program's tables work in. */
  public static jclient.ClientConfig control()
  {
    return jclient.ClientConfig.getInstance();
  }
}

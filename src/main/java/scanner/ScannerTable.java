package scanner;

import jcolumn.Layout;

import jtable.row.RowTableModel;

/**
 * The rows a market scan found, with the scan that finds them.
 */
public class ScannerTable extends RowTableModel
{
  private final ScanModel m_scanModel = new ScanModel();

  public ScannerTable(Layout layout) {
    super(layout);
  }

  public ScanModel getScanModel() { return m_scanModel; }
}

package jclient;

/**
 * A table of a page: rows of contracts, some of them child rows (the legs under a combo).
 */
public interface DataTable
{
  /** How the table is shown. */
  interface ViewSettings
  {
    /** Whether the table shows only its main rows. */
    boolean isCompressedView();
  }

  /** The row of the record, or -1. */
  int indexOf(Record record);

  Record getRecord(int row);

  boolean isChildRow(int row);

  void insertRow(int row, Record record);

  void removeRow(int row);

  void selectRow(int row);

  ViewSettings getViewSettings();
}

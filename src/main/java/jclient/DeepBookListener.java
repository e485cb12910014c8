package jclient;

/**
 * Told of the row moves of a deep book: merged, removed and inserted rows.
 */
interface DeepBookListener
{
  void mergeRows(jbook.BookRow src, int from, jbook.BookRow dst, int to);

  void removeRow(jbook.BookRow row, int rowIndex);

  void insertRow(int ind, jbook.BookRow newRow, int rowIndex);
}

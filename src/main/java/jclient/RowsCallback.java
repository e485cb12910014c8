package jclient;

/**
 * Carries out the row edits that the rows panel asks for.
 */
interface RowsCallback
{
  void onDeleteRows();
}

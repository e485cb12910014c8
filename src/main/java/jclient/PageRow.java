package jclient;

/**
 * The row model of a row that sits on a named page.
 */
public interface PageRow extends jtable.row.RowModel
{
  String getPageName();


  /** The contract of the row (added by N15). */
  Record getRecord();
}

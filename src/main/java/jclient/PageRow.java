package jclient;

/**
 * The row model of a row that sits on a named page.
 */
public interface PageRow extends jtable.row.RowModel
{
  String getPageName();
}

/*
 * A sort menu entry: update points it at a table and column, and a click asks that table's page
 * sorter to sort the column. The first type gives the direction and the second the scope. The
 * deactivate entry sorts with no order instead. Until update has run, a click does nothing.
 */
package trader.quotematrix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import jcolumn.Column;
import jcolumn.sort.SortOrder;
import jcolumn.sort.SortRequest;
import jcolumn.sort.SortSupport;

import trader.common.tag.HeaderTags;
import trader.quotematrix.QuoteMatrixSorterAlgo.SortType;

/**
 * Sorts the table by the menu's column: ascending or descending, the group of the selected row or
 * all groups; DEACTIVATE_SORT puts the rows back in their order.
 */
class SortItem extends JMenuItem implements SortItemHandler, ActionListener
{
  private final SortType direction;
  private final SortType scope;
  private QuoteMatrixTable table;
  private Column column;

  SortItem(SortType direction)
  {
    this(direction, null);
  }

  SortItem(SortType direction, SortType scope)
  {
    this.direction = direction;
    this.scope = scope;
    setText(text());
    addActionListener(this);
  }

  protected String text()
  {
    if (direction == SortType.DEACTIVATE_SORT)
      return HeaderTags.DEACTIVATE_SORT.text();
    // Any scope but ALL_GROUP, including the null scope of the one-argument constructor, gets the
    // this-group title.
    return scope == SortType.ALL_GROUP ? HeaderTags.ALL_GROUPS.text() : HeaderTags.THIS_GROUP.text();
  }

  public void update(QuoteMatrixTable table, Column column)
  {
    this.table = table;
    this.column = column;
    // The deactivate entry stays visible even for columns that cannot be sorted.
    setVisible(direction == SortType.DEACTIVATE_SORT || SortSupport.isSortable(table, column));
  }

  public void actionPerformed(ActionEvent e)
  {
    if (table == null)
      return;
    if (direction == SortType.DEACTIVATE_SORT)
    {
      table.getPageSorter().sortAs(new SortRequest(column, true, -1), SortOrder.NONE);
      return;
    }
    SortOrder order = direction.ascending() ? SortOrder.ASCENDING : SortOrder.DESCENDING;
    // The second argument is false only for THIS_GROUP, so a null scope sorts all groups; the
    // selected row tells which group is meant.
    table.getPageSorter().sortAs(new SortRequest(column, scope != SortType.THIS_GROUP, table.getSelectedRow()), order);
  }
}

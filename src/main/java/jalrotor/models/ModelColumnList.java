/*
 * Row list that finds a row by name and sorts itself with Collections.sort, using the rows'
 * natural ordering. findColumn returns the first row whose name matches, or null; in strict mode
 * it returns the first row regardless of name.
 */
package jalrotor.models;

import java.util.Collections;
import java.util.Iterator;

import jtable.basic.RowList;

import jutils.StringUtils;

/** A sortable list of account rows. */

public class ModelColumnList extends RowList
{
  AccountRow findColumn( String modelName)
  {
    boolean throwsExceptions = AccountModelManager.strictMode;
    for( Iterator iter = this.iterator(); iter.hasNext(); )
    {
      AccountRow row = (AccountRow)iter.next();
      if ( throwsExceptions || StringUtils.areEqual( row.getName(), modelName)) return row;
    }
    return null;
  }//findColumn()

  public void sortColumns() { Collections.sort( this); };
}

/*
 * Table model listener that passes every event, unchanged, to RowModel.handleTableChanged together
 * with the RowModel it was built for.
 */
package jclient;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

class TableChangeForwarder implements TableModelListener {
   final RowModel owner;

   TableChangeForwarder(RowModel owner) {
      this.owner = owner;
   }

   public void tableChanged(TableModelEvent event) {
      RowModel.handleTableChanged(this.owner, event);
   }
}

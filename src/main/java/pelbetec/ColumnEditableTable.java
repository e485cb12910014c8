/*
 * ComboTable whose cell editability is decided by the owning InterMarketPanel's model rather than
 * by the table itself.
 */
package pelbetec;

import jcomb.ComboRenderer;
import jcomb.ComboTable;
import jcomb.ComboTableModel;

class ColumnEditableTable extends ComboTable {
    final InterMarketPanel owner;

    ColumnEditableTable(InterMarketPanel owner, ComboTableModel model,
                        ComboRenderer symbols, boolean firstReadOnly) {
        super(model, symbols, firstReadOnly);
        this.owner = owner;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // The view column is converted to its model index first, so the right cells stay editable
        // after columns are reordered.
        return InterMarketPanel.modelOf(owner).isCellEditable(row,
                convertColumnIndexToModel(column));
    }
}

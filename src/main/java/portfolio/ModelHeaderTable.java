/*
 * Row-header table that uses a given selection model, shared with the main table, and a
 * RowTableHeader as its header.
 */
package portfolio;

import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import jtable.basic.TableContext;

class ModelHeaderTable extends jtable.basic.BasicTable {
    ModelHeaderTable(PortfolioTablePane owner, TableContext context, TableColumnModel columnModel, ListSelectionModel selectionModel) {
        super(context, columnModel);
        this.owner = owner;
        this.selectionModel = selectionModel;
        setSelectionModel(selectionModel);
    }

    /**
     * Falls back to the default while selectionModel is still unset, as it is throughout the
     * superclass constructor; the constructor then installs the given model.
     */
    @Override
    protected ListSelectionModel createDefaultSelectionModel() {
        return selectionModel != null ? selectionModel : super.createDefaultSelectionModel();
    }

    @Override
    protected JTableHeader createDefaultTableHeader() {
        return new RowTableHeader(this, columnModel);
    }

    final ListSelectionModel selectionModel;
    final PortfolioTablePane owner;
}

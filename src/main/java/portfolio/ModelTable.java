/*
 * Main data table that uses a selection model passed in and shared with the row header.
 */
package portfolio;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;

import jtable.basic.TableContext;

class ModelTable extends jtable.basic.BasicTable {
    ModelTable(PortfolioTablePane owner, TableContext context, TableColumnModel columnModel, ListSelectionModel selectionModel) {
        super(context, columnModel);
        this.owner = owner;
        this.selectionModel = selectionModel;
        setSelectionModel(selectionModel);
    }

    /**
     * Returns the default while selectionModel is still null, which it is during the superclass
     * constructor.
     */
    @Override
    protected ListSelectionModel createDefaultSelectionModel() {
        return selectionModel != null ? selectionModel : super.createDefaultSelectionModel();
    }

    final ListSelectionModel selectionModel;
    final PortfolioTablePane owner;
}

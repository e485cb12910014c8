/*
 * Combo table model for an inter-market panel. It shows each leg's quantity ratio multiplied by
 * one shared factor, which starts at 1.0. Only the column named ComboColumns.NAMES[1] can be
 * editable. Entering a value there divides it by that leg's quantity ratio to give the new factor,
 * and InterMarketPanel.ratioChanged is then called. The panel reads and writes the factor through
 * getRatioOf and setRatioOf.
 */
package pelbetec;

import java.text.ParseException;

import jclient.Record;

import jcomb.ComboColumns;
import jcomb.ComboLeg;
import jcomb.ComboTableModel;

import ji18n.Language;

import jutils.StringUtils;

class MarketRatioModel extends ComboTableModel {
    private double ratio = 1.0;
    final InterMarketPanel owner;

    private double getRatio() {
        return ratio;
    }

    private void setRatio(double ratio) {
        this.ratio = ratio;
    }

    MarketRatioModel(InterMarketPanel owner, Record session) {
        super(session.getLegs(), ComboColumns.getColumns(1), 4);
        this.owner = owner;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        int flag = HotkeyAction.flag;
        boolean editable = isColumnEditable(column, 1);

        if (flag == 0) {
            if (!editable) {
                return false;
            }
            editable = super.isCellEditable(row, column);
        }
        return editable;
    }

    @Override
    public void stopEditing() {
        // Editing state is read first; with a zero flag, only an active cell editor is stopped,
        // which hands its pending value to the model.
        boolean editing = InterMarketPanel.tableOf(owner).isEditing();

        if (HotkeyAction.flag != 0) {
            return;
        }

        if (editing) {
            InterMarketPanel.tableOf(owner)
                    .getCellEditor().stopCellEditing();
        }

    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        ComboLeg row = getLegList().get(rowIndex);
        try {
            String value = aValue.toString().trim();
            // For the ratio column the previous value is the formatted text, so re-entering the
            // shown value returns early without recomputing the factor.
            String prevValue = (String) getValueAt(rowIndex, columnIndex);
            if (HotkeyAction.flag == 0) {
                if (StringUtils.isSame(value, prevValue)) {
                    return;
                }
            }

            // Example: a leg with quantity ratio 2 edited to 3 gives a factor of 1.5; that row
            // then shows 3 again, and a leg with ratio 1 shows 1.5.
            ratio = StringUtils.parseDouble(value) / row.getQuantityRatio();
            InterMarketPanel.ratioChanged(owner);
        } catch (ParseException e) {
            StringUtils.showError(getClientConfig().getMainWindow(),
                    Language.a("Inter_Mkt_Ratio_Err"));
        }
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        ComboLeg row = getLegList().get(rowIndex);

        if (HotkeyAction.flag != 0) {
            return super.getValueAt(columnIndex, 1);
        }

        return isColumnEditable(columnIndex, 1) ?
                StringUtils.formatNumber(row.getQuantityRatio() * ratio)
                : super.getValueAt(rowIndex, columnIndex);
    }

    private boolean isColumnEditable(int col, int editable) {
        // The int argument is an index into ComboColumns.NAMES, compared against the column's
        // name.
        return getColumnName(col).equals(ComboColumns.NAMES[editable]);
    }

    static double getRatioOf(MarketRatioModel model) {
        return model.getRatio();
    }

    static void setRatioOf(MarketRatioModel model, double ratio) {
        model.setRatio(ratio);
    }
}

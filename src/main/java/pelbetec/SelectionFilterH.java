/*
 * Matches selections whose record is a stock or an option. With a zero flag, a selection without a
 * record is rejected and a stock is accepted early. Every other case falls through to the option
 * check on the record's security type.
 */
package pelbetec;

import jfix.FieldSet;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectionFilter;

class SelectionFilterH implements SelectionFilter {

    public boolean matches(Selection selection) {
        int flag = HotkeyAction.flag;
        if (flag == 0) {
            if (!selection.hasRecord()) {
                return false;
            }
            FieldSet set = selection.getRecord().getSecType();
            if (set == FieldSet.STOCK) {
                return true;
            }
        }
        return selection.getRecord().getSecType().isOption();
    }

}

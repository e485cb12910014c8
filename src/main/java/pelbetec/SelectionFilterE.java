/*
 * Matches selections that have a record whose security type is an option. With a nonzero flag,
 * only the presence of a record is tested.
 */
package pelbetec;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectionFilter;

class SelectionFilterE implements SelectionFilter {

    public boolean matches(Selection selection) {
        int flag = HotkeyAction.flag;
        boolean result = selection.hasRecord();
        if (flag == 0) {
            if (!result) {
                return false;
            }
            result = selection.getRecord().getSecType().isOption();
        }
        return result;
    }

}

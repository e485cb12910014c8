package pelbetec.privatehk;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import jutils.TextUtils;

/**
 * A named set of items together with the currently selected part of them.
 */
class ItemFilter {

    private final String name; // header
    /**
     * Duplicate names in the constructor array collapse to one entry.
     */
    private final Set allItems = new HashSet(); // all available items initially selected (i.e. no filtering)
    private final Set selectedItems = new HashSet(); // currently selected items (allItems-removed)...
    private final String label; // text on a label

    public String getName() {
        return this.name;
    }

    /**
     * Returns the live set; changes made through it do not update selectedItems.
     */
    public Set getAllItems() {
        return this.allItems;
    }

    public String getLabel() {
        return this.label;
    }

    public ItemFilter(String name, String label, String[] items) {
        this.name = name;
        for (String s : items) {
            this.allItems.add(s);
        }
        // Starts with every item selected, which means no filtering.
        resetSelected();
        this.label = label;
    }

    private void resetSelected() {
        this.selectedItems.clear();
        this.selectedItems.addAll(this.allItems);
    }

    /**
     * Updates the selection depending on the selected checkbox.
     * @param group the item whose checkbox changed
     * @param selected whether the checbox is checked or not
     */
    public void updateSelection(String group, boolean selected) {
        boolean result = PrivateHotkeyAction.active;
        boolean flag2;

        if (!result) {
            // Unchecked adds the item back, but only if it is one of allItems; checked removes it,
            // and removing an unknown item does nothing.
            if (!selected) {
                flag2 = this.allItems.contains(group);
                if (!result) {
                    if (!flag2) {
                        return;
                    }
                    this.selectedItems.add(group);
                }
                if (!result) {
                    return;
                }
            }
            this.selectedItems.remove(group);
        }
    }

    public String joinSelected() {
        boolean result = PrivateHotkeyAction.active;
        // Example: selection {A, B} gives ":A;B", with the order set by HashSet iteration; an
        // empty selection gives "".
        StringBuilder sb = new StringBuilder(this.selectedItems.size() > 0 ? ":" : ""); // if none is selected then no : symbol should be typed.
        boolean first = true;
        String item;

        Iterator it = this.selectedItems.iterator();

        while (it.hasNext()) {
            item = (String) it.next();
            if (result) {
                break;
            }
            TextUtils.append(sb, new String[]{first ? "" : ";", item});
            first = false;
        }
        return sb.toString();
    }

    /**
     * Restores the full selection.
     */
    static void reset(ItemFilter group) {
        group.resetSelected();
    }

}

/*
 * Three-column Swing table model (action, key, mouse) over the owning HotkeySettingsPanel's hotkey
 * set. Rows are looked up through the client's hotkey selector. When the flag is zero and the
 * panel's custom-only box is ticked, rows come from the filtered view, so a row number indexes
 * that view and not getHotkeys() directly. The static add, replace and remove helpers let the
 * panel change the underlying list and fire the matching table events.
 */
package pelbetec;

import javax.swing.table.AbstractTableModel;

import feature.selector.HotkeyFilter;

import ji18n.Language;

class HotkeyTableModel extends AbstractTableModel {
    final HotkeySettingsPanel owner;
    /**
     * Captured once at construction from the configuration of the panel's hotkey set.
     */
    private HotkeyFilter selector;

    public int getRowCount() {
        // Must use the same condition as getHotkey, so the row count always matches the rows that
        // can be looked up.
        return HotkeyAction.flag == 0 && HotkeySettingsPanel.customOnlyBoxOf(owner).isSelected()
                ? selector.countFiltered(HotkeySettingsPanel.hotkeySetOf(owner))
                : selector.count(HotkeySettingsPanel.hotkeySetOf(owner));
    }

    public int getColumnCount() {
        return 3;
    }

    public HotkeyTableModel(HotkeySettingsPanel owner) {
        super();
        this.owner = owner;
        selector = HotkeySettingsPanel.hotkeySetOf(owner).getClientConfig().getSelectors()
                .getHotkeySelector();
    }

    @Override
    public String getColumnName(int column) {
        switch (column) {
            case 0:
                return Language.a("Action");
            case 1:
                return Language.a("Key");
            case 2:
                return Language.a("Mouse");
        }
        return null;
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        Hotkey hotkey = getHotkey(rowIndex);
        switch (columnIndex) {
            case 0:
                return hotkey.getAction().getDisplayName();
            case 1:
                return hotkey.getKeyStroke().getText();
            case 2:
                return hotkey.getMouseGesture()
                        .describe(HotkeySettingsPanel.mouseContextOf(owner));
        }
        return null;
    }

    private void addHotkey(Hotkey hotkey) {
        // The count is read before adding, so the new row's index equals the old count: with 5
        // rows the insert is reported at row 5.
        int lastRow = getRowCount();
        HotkeySettingsPanel.hotkeySetOf(owner).getHotkeys().add(hotkey);
        fireTableRowsInserted(lastRow, lastRow);
    }

    /**
     * Writes over the view row's hotkey in the full hotkey list, then notifies through the panel's
     * table model.
     */
    private void replaceHotkey(int row, Hotkey hotkey) {
        java.util.List<Hotkey> hotkeys = HotkeySettingsPanel.hotkeySetOf(owner).getHotkeys();
        // indexOf maps the view row to its position in the full list; for example, filtered row 0
        // may be entry 3 of getHotkeys().
        hotkeys.set(hotkeys.indexOf(getHotkey(row)), hotkey);
        HotkeySettingsPanel.tableModelOf(owner).fireTableRowsUpdated(row, row);
    }

    public Hotkey getHotkey(int row) {
        return HotkeyAction.flag == 0 && HotkeySettingsPanel.customOnlyBoxOf(owner).isSelected()
                ? selector.getFiltered(HotkeySettingsPanel.hotkeySetOf(owner), row)
                : selector.get(HotkeySettingsPanel.hotkeySetOf(owner), row);
    }

    private void removeHotkey(int row) {
        // The hotkey is resolved from the view row before the list changes, and it is removed by
        // equality, so the first equal entry in the full list goes.
        HotkeySettingsPanel.hotkeySetOf(owner).getHotkeys().remove(getHotkey(row));
        fireTableRowsDeleted(row, row);
    }

    static void addHotkeyOf(HotkeyTableModel instance, Hotkey hotkey) {
        instance.addHotkey(hotkey);
    }

    static void replaceHotkeyOf(HotkeyTableModel instance, int row, Hotkey hotkey) {
        instance.replaceHotkey(row, hotkey);
    }

    static void removeHotkeyOf(HotkeyTableModel instance, int row) {
        instance.removeHotkey(row);
    }
}

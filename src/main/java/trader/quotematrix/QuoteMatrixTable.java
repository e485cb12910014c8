/*
 * A table for one quote matrix column that reports user activity to the owning tab. Clicks and
 * right-clicks make this column the owner's active page, and editing activates the tab. Losing
 * focus ends an edit only when another table in the owner's group is active. The table builds the
 * matrix-specific sorter, popups, header, cell UI and transfer handler, gives columns a fixed
 * 50-pixel width except for excluded ids, and draws with a font two points smaller than the one it
 * is given. The owner and the menus are created once in the constructor and shared with package
 * classes through static helpers.
 */
package trader.quotematrix;

import java.awt.Component;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.TransferHandler;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import jclient.CustomMenu;
import jclient.CustomTable;
import jclient.Record;
import jclient.popup.TickerPopupMenu;

import jcolumn.Column;

import pelbetec.HotkeyMgr;

import jtable.basic.BasicTableHeader;
import jtable.overline.OverlineDataType;

import trader.common.tag.HeaderTags;

class QuoteMatrixTable extends CustomTable {
    /**
     * Column ids whose width configureColumnSizes leaves alone. They are matched through
     * List.contains, that is, by equals.
     */
    private static final List EXCLUDED_COLUMN_IDS;
    /**
     * The owner from the column. It receives the active page, activation and batch insert mode,
     * and holds the table group used to tell whether this table is active.
     */
    private final TabableOwner m_tabable;
    /**
     * A single sort menu, created once and pointed at the clicked column each time the ticker
     * popup opens.
     */
    private final SortMenu m_sortTickerMenu;
    private final JMenuItem m_settingMenuItem;

    static {
        Integer[] ids = new Integer[]{Integer.valueOf(99), Integer.valueOf(7), Integer.valueOf(0)};
        EXCLUDED_COLUMN_IDS = new ArrayList(Arrays.asList(ids));
    }

    /**
     * The cast throws ClassCastException if the page holds a sorter of any other type.
     * createPageSorter below returns this type.
     */
    protected QuoteMatrixSorter getPageSorter() {
        return (QuoteMatrixSorter)this.page().getSorter();
    }

    QuoteMatrixTable(QuoteMatrixColumn column) {
        super(column);
        this.m_sortTickerMenu = new SortMenu();
        this.setAutoResizeMode(0);
        this.setCustomMode(true);
        // The owner must be assigned before the settings menu item is built from it at the end of
        // the constructor.
        this.m_tabable = column.getTabable();
        this.addFocusListener(new TableFocusListener(this, column));
        this.setBackground(QuoteMatrixColumn.BACKGROUND);
        this.setGridColor(QuoteMatrixColumn.GRID_COLOR);
        this.getTableHeader().setBackground(QuoteMatrixColumn.BACKGROUND);
        this.m_settingMenuItem = feature.configure.plugins.custom.panel.SettingsMenuFactory.forTabable(this.m_tabable)
                .createMenuItem(HeaderTags.SETTINGS);
    }

    @Override
    protected void onLeftMouseDown(MouseEvent event) {
        // The page is marked active before the base click handling runs, so that handling already
        // sees this column as the active page.
        this.m_tabable.setActivePage((QuoteMatrixColumn) this.page());
        super.onLeftMouseDown(event);
    }

    @Override
    protected void handleRightClick(int row, Point point) {
        this.m_tabable.setActivePage((QuoteMatrixColumn) this.page());
        super.handleRightClick(row, point);
    }

    protected void stopEditorIfNeeded() {
        if(!this.isEditing()) return;
        // An edit survives focus loss while this table is still the group's active table.
        // Otherwise it is finished.
        if(this.m_tabable.getTableGroup().getActiveTable() == this) return;
        this.finishEditing();
    }

    @Override
    protected jclient.popup.PopupAdapter createPopupAdapter() {
        QuoteMatrixContextMenu menu = new QuoteMatrixContextMenu(this, this.actionCustomizeLayout());
        return menu;
    }

    @Override
    protected jcolumn.sort.PageSorter createPageSorter() {
        return new QuoteMatrixSorter(this.page(), this);
    }

    @Override
    protected TickerPopupMenu createTickerPopupMenu() {
        pelbetec.selection.SelectionTarget target =
                new pelbetec.selection.SelectionTarget(this.mainWin().getSelectionHub(), this.getContext(), this);
        QuoteMatrixPopupMenu menu = new QuoteMatrixPopupMenu(this, target, this.hotkeyMgr(), this.getContext());
        return menu;
    }

    @Override
    public void showTickerPopup(Record record, Point point) {
        super.showTickerPopup(record, point);
        // Runs after the base has shown the popup. The sort menu is aimed at the column under the
        // click point.
        this.adjustSortingMenu(point, this.m_sortTickerMenu);
    }

    @Override
    protected CustomMenu createCustomMenu() {
        QuoteMatrixPopupTable menu = new QuoteMatrixPopupTable(this);
        return menu;
    }

    @Override
    protected jtable.overline.OverlineModel createOverlineModel(OverlineDataType type) {
        return feature.mdbuttons.OverlineModels.create(type, false, true);
    }

    void configureColumnSizes() {
        final TableColumnModel columnModel = this.getColumnModel();
        // No column model means nothing is sized.
        if(columnModel == null) return;
        for(int i = 0; i < columnModel.getColumnCount(); i++) {
            TableColumn tableColumn = columnModel.getColumn(i);
            Column column = this.getColumn(i, 0);
            // Only columns found at (i, 0) whose id is not excluded are resized. With ids 99, 5
            // and 7, only the column with id 5 becomes 50 pixels wide.
            if(column != null && !EXCLUDED_COLUMN_IDS.contains(column.getId())) {
                // A failure on one column is swallowed, so the remaining columns are still sized.
                try {
                    tableColumn.setWidth(50);
                    tableColumn.setPreferredWidth(50);
                } catch (Exception e) {
                    // column width is best effort only
                }
            }
        }
    }

    private void adjustSortingMenu(Point point, SortMenu menu) {
        // The column under the point is found through the popup adapter, which must be a
        // QuoteMatrixContextMenu, as createPopupAdapter makes it.
        menu.applyToColumn(this, ((QuoteMatrixContextMenu)this.configurePopupAdapter()).getColumnAt(point));
    }

    @Override
    public void onFontChanged(Font oldFont, Font newFont) {
        // Both fonts are shrunk before the base sees them. A change from 12 to 14 points reaches
        // the base as 10 to 12.
        super.onFontChanged(QuoteMatrixConfig.shrinkFont(oldFont), QuoteMatrixConfig.shrinkFont(newFont));
    }

    @Override
    protected BasicTableHeader createTableHeader() {
        return new QuoteMatrixTableHeader(this);
    }

    @Override
    public Component prepareEditor(TableCellEditor editor, int row, int column) {
        // The tab is activated before the editor is prepared, and the same happens before a
        // simulated click.
        this.m_tabable.activate();
        Component component = super.prepareEditor(editor, row, column);
        return component;
    }

    @Override
    public void simulateUserClick(int row, int column, Runnable runnable) {
        this.m_tabable.activate();
        super.simulateUserClick(row, column, runnable);
    }

    @Override
    protected veldaren.table.JtsTableUI createTableUI() {
        QuoteMatrixCellRenderer ui = new QuoteMatrixCellRenderer(null);
        return ui;
    }

    @Override
    protected HotkeyMgr hotkeyMgr() {
        // The hotkey manager comes from the window's configuration. For a matrix window that is
        // the one QuoteMatrixConfig creates.
        return this.control().getTab().getWindow().getConfig().getHotkeyMgr();
    }

    @Override
    protected TransferHandler createTransferHandler() {
        return new TableTransferHandler(this.m_control, this.getContext());
    }

    @Override
    public void batchRowInsertMode(boolean enabled) {
        // Only the owner is told. The base method is not called.
        this.m_tabable.setBatchInsertMode(enabled);
    }

    @Override
    protected void restoreCellEditor() {
        // The editor is restored only when the table has focus and no row is selected. A selected
        // row leaves everything as it is.
        if(!this.hasFocus()) return;
        int selectedRow = this.getSelectedRow();
        if(selectedRow < 0) {
            if(this.m_tabable.getTableGroup().getActiveTable() != this) return;

            // The anchor row is selected again before the base restore. For example, with no
            // selection and anchor 3, row 3 is selected, and a negative anchor leaves the
            // selection empty.
            int anchor = this.selectionModel.getAnchorSelectionIndex();
            if(anchor >= 0) {
                selectionModel.setSelectionInterval(anchor, anchor);
            }

            super.restoreCellEditor();
        }
    }

    @Override
    protected jcolumn.sort.PageSorter pageSorter() {
        final QuoteMatrixSorter sorter = this.getPageSorter();
        return sorter;
    }

    static TabableOwner getTables(QuoteMatrixTable table) {
        return table.m_tabable;
    }

    static void adjustSortMenu(QuoteMatrixTable table, Point point, SortMenu menu) {
        table.adjustSortingMenu(point, menu);
    }

    /**
     * Exposes the shared sort menu to other classes in the package.
     */
    static SortMenu _access$300(QuoteMatrixTable table) {
        return table.m_sortTickerMenu;
    }

    static JMenuItem _access$400(QuoteMatrixTable table) {
        return table.m_settingMenuItem;
    }
}

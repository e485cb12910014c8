/*
 * Extends JTable so that its viewport height follows row-count limits kept in a shared RowLimiter,
 * and so that a click on a cell can be simulated in code. The constructor configures the table,
 * installs TableSupport if needed and creates a column listener; only an ActiveTableModel also
 * gets scroll and hierarchy listeners. simulateUserClick cancels any earlier pending click and
 * schedules a DelayedClickTask after a delay of 500, while simulateUserClick_ selects, scrolls,
 * starts editing, focuses the editor and then queues the click listener. The package-level static
 * accessors let other classes of the package read or set the private scroll pane, scroll listener,
 * pending click and last edit time, and destroy detaches what was attached.
 */
package jtable.basic;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.HierarchyListener;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import jtable.active.ActiveRowAware;
import jtable.active.ActiveTableModel;

import jutils.StringUtils;

import trader.common.ComponentUtils;

import twslaunch.jutils.thread.DelayedTask;

/**
 * A table that sizes its viewport by a limited row count.
 */

public class AutoSizeTable
    extends JTable
    implements TableAware, ActiveRowAware
{
	/**
	 * No-op listener that clickAt passes when a simulated click needs no follow-up action.
	 */
	protected static final Runnable emptyRunnable = new EmptyRunnable();

    /**
     * Grid colour that goPink uses when there is no data.
     */
    public static final Color PINK = new Color( 255,100,255);

    // extra pixels added to the font height for the row height
    private static final int ROW_PADDING = 0;

    /**
     * Only stored and read back by its accessors in this class.
     */
    private boolean pink;

	public boolean isPink() {return pink;}
	public int getMinRows() { return rowLimiter.getMinRows(); }
	public int getMaxRows() { return rowLimiter.getMaxRows(); }

    public void setPink(boolean pink) {
        this.pink = pink;
    }

    public void setMinRows(int val) {rowLimiter.setMinRows( val);}

    public void setMaxRows(int val) {rowLimiter.setMaxRows( val);}

    ////////////////////////////////////////////////////////////
    /**
     * @param column Index of visible column to be resized (0 - n)
     * @param width Absolute width in pixels
     */
    public void setAutoReSizeColumnWidth(int column, int width) {
        // Column is a view index into the column model; only the preferred width is set, so the
        // actual width can still differ under the table's auto-resize mode.
        getColumnModel().getColumn(column).setPreferredWidth(width);
    }


    public static final String PREFERRED_ROW_NUM_KEY = "preferredRowNum";

    /// private fields /////////////////////////////////////////////
    private JScrollPane         scrollPane;
    //
    private ChangeListener      scrollChangeListener;
    private HierarchyListener   hierarchyListener;
    /**
     * Handle of the most recently scheduled simulated click, so that a newer click or
     * cancelPendingClick can cancel it.
     */
    private DelayedTask         pendingClick;



	////////////////////////////////////////////////////////////
    private long lastEditTime;
    /**
     * Disposed and set to null by destroy.
     */
    private ColumnListener columnListener;
    private RowLimiter rowLimiter = new RowLimiter( this, 1, 1000);

    /**
     *
     * @param dm
     * @param cm
     */
    public AutoSizeTable(TableModel dm, TableColumnModel cm) {
        super( dm, cm);

        ComponentUtils.configure( this);
        // The check stops TableSupport from being installed twice on the same table.
        if (!TableSupport.isInstalled( this))
            TableSupport.install( this);

        columnListener = new ColumnListener( this, null);
        // For other models, scrollChangeListener and hierarchyListener stay null, and destroy
        // checks for this before it uses them.
        if ( dm instanceof ActiveTableModel)
            installListeners();
        addFocusListener( new TableFocusListener( this));
    }

    private void installListeners() {
        scrollChangeListener = new ScrollChangeListener( this);
        hierarchyListener = new TableHierarchyListener( this);
        addHierarchyListener( hierarchyListener);
    }


    @Override
	public Component prepareEditor(TableCellEditor cellEditor, int row, int column) {
        Component result = super.prepareEditor( cellEditor, row, column);
        if (result instanceof JComponent) {
            JComponent editorComponent = (JComponent) result;

            // Tabbing out of the editor returns focus to the table; the check skips the set when
            // it is already in place.
            if (editorComponent.getNextFocusableComponent() != this)
                editorComponent.setNextFocusableComponent( this);

            scaleDownEditorFont( editorComponent);
        }
        return result;
    }

    /**
     * The base is the table's font, not the editor's own, so every editor ends up one step smaller
     * than the table text.
     */
    protected void scaleDownEditorFont(JComponent c) {
        Font next = getFont();
        next = ComponentUtils.smallerFont(next);
        c.setFont( next);
    }

    public void simulateUserClick( final int row, final int column, final Runnable clickListener)
    {
        // Cancelling first means that only the latest requested click fires.
        cancelPendingClick();
        pendingClick = DelayedTask.schedule( 500, new DelayedClickTask( this, row, column, clickListener));
    }

    public void cancelPendingClick() {
        if (pendingClick == null)
            return;
        pendingClick.cancel();
    }


	public void clickAt( int row, int column)
	{
		simulateUserClick( row, column, emptyRunnable);
	}

    /**
     * Selects the row, starts editing the cell and focuses its editor,
     * then runs the click listener on the event thread.
     */
    protected void simulateUserClick_( int row, int column, Runnable clickListener)
    {
        // -1 is what rowAtPoint and columnAtPoint give for no cell, so such a request only logs a
        // warning and does nothing.
        if (column == -1 || row == -1) {
            StringUtils.warn( "row [" + row + "] or column [" + column + "] index is undefined");
            return;
        }

        scrollCellToVisible( row, column);
        ListSelectionModel rsm = getSelectionModel();
        // Reselects only when the selection is not exactly this one row; for example, rows 3 to 5
        // selected and row 4 clicked gives a minimum of 3, not 4, so the selection becomes 4 to 4.
        if (rsm.getMinSelectionIndex() != row || rsm.getMaxSelectionIndex() != row)
            rsm.setSelectionInterval( row, row);

        // If the same cell is already being edited, the code falls through to focusing its editor;
        // if a different cell is being edited, it is stopped and the whole click is retried later
        // through QuoteUpdateTask, and the return keeps clickListener from running twice.
        if (!isEditing())
            editCellAt( row, column);
        else if (row != getEditingRow() || column != getEditingColumn()) {
            // another cell is being edited: stop it and try again later
            stopEditing();

            SwingUtilities.invokeLater(
                new QuoteUpdateTask( this, row, column, clickListener));
            return;
        }

        // Stays null when editCellAt declined, for example on a non-editable cell, so then only
        // the repaint and the listener happen.
        Component editorComponent = getEditorComponent();
        if (editorComponent != null) {
            if (!editorComponent.isFocusOwner())
                editorComponent.requestFocus();
        }
        repaintCell( row, column);
        // Queued on the event thread so that it runs after the current event processing, including
        // the focus request above.
        SwingUtilities.invokeLater( clickListener);
    }


    /**
     * Hook with no behaviour here: it always reports the move as not handled.
     */
    public boolean onColumnMove(int columnIndex, TableColumn tc, MouseEvent me) {
        return false;
    }

    public void onColumnResized() {
    }

    private void repaintCell( int row, int column) {
        // Only repaint the cell.
        Rectangle cellRect = getCellRect( row, column, false);
        repaint( cellRect);
    }

    /** @param column this is visible column index
     */
    private void scrollCellToVisible( int row, int column) {
        Rectangle cellRect = getCellRect( row, column, false);
        if (cellRect != null)
            scrollRectToVisible( cellRect);
    }

    public CellPosition getCellAt( MouseEvent evt) {
        CellPosition result = CellPosition.NONE;
        int row = rowAtPoint( evt.getPoint());
        // a point in an empty table counts as row 0
        if (row == -1 && getRowCount() == 0)
            row = 0;
        int column = columnAtPoint( evt.getPoint());
        if (row == -1)
            return result;
        // Only the column is converted to a model index; the row stays a view index, and NONE is
        // returned when either index is missing.
        if (column != -1)
            result = new CellPosition( row, convertColumnIndexToModel( column));
        return result;
    }

    public void selectCellAt( MouseEvent evt) {
        int row = rowAtPoint( evt.getPoint());
        int column = columnAtPoint( evt.getPoint());
        // Any edit in progress is cancelled, not stopped, so the typed value is dropped.
        requestFocus();
        if (row != -1)
            setRowSelectionInterval( row, row);
        if (column != -1)
            setColumnSelectionInterval( column, column);
        if (!isEditing())
            return;
        getCellEditor().cancelCellEditing();
    }

    /**
     * Both methods need an edit in progress, since getCellEditor gives null when the table is not
     * editing.
     */
    protected void removeEditorOnFocusLost() {
        getCellEditor().cancelCellEditing();
    }

    protected void cancelEditing() {
        getCellEditor().cancelCellEditing();
    }

    @Override
    public void setFont(Font f) {
        super.setFont(f);

        FontMetrics fm = getFontMetrics(f);
        // Row height follows the font; for example, a metrics height of 16 plus a padding of 0
        // gives rows of 16 pixels.
        setRowHeight(fm.getHeight() + ROW_PADDING);
    }

    public void stopEditing() {
        boolean isEditing = isEditing();
        // stopCellEditing commits the value; its boolean result is not checked here.
        if (isEditing)
            getCellEditor().stopCellEditing();
    }

    public void goPink( boolean noData) {
        setGridColor( (noData ? PINK : UIManager.getColor("Table.gridColor")));
        // The flag passed is true when noData is true or when GridHighlight.isActive() is true;
        // for example, noData false with the highlight active passes true.
        GridHighlight.apply( this, noData ? noData : GridHighlight.isActive() ? true : noData);
    }


    /// private methods /////////////////////////////////////
    private void scheduleDelayedRefresh() {
        // The scheduled task is not kept, so it cannot be cancelled.
        DelayedTask.schedule(100, new RatiosListener(this));
    }

	@Override
	public boolean editCellAt( int row, int column, EventObject e) {
	    // The event is replaced by null, so the edit does not depend on the triggering event;
	    // lastEditTime is updated even when the edit was refused.
	    boolean result = super.editCellAt( row, column, null);
        lastEditTime = System.currentTimeMillis();
		return result;
	}

    public void setRowDisplayLimit( int row) {
        rowLimiter.setRowDisplayLimit(row);
    }

    protected void resetRowLimit() {
        rowLimiter.resetRowLimit();
    }

    public void repaintHeader() {
        getTableHeader().repaint();
    }

    @Override
    public Dimension getMinimumSize() {
        Dimension size = super.getMinimumSize();
        // Minimum height is minRows times the row height, for example 1 × 16 = 16; the width comes
        // from JTable.
        size.height = rowLimiter.getMinRows() * getRowHeight();
        return size;
    }

    @Override
    public Dimension getPreferredScrollableViewportSize() {
        // Width comes from JTable, while the RowLimiter decides the height.
        return rowLimiter.getPreferredViewportSize( super.getPreferredScrollableViewportSize().width);
    }

    @Override
    public Dimension getMaximumSize() {
        Dimension size = super.getMaximumSize();

        int preferredRows = rowLimiter.getMinRows();
        // Height is at least minRows rows; for example, 3 rows with a minimum of 1 and 16-pixel
        // rows give max(3, 1) × 16 = 48.
        size.height = preferredRows = Math.max( getRowCount(), preferredRows);

        size.height = preferredRows * getRowHeight();
        return size;
    }


    public void destroy() {
        if (columnListener != null) {
            columnListener.dispose();
            columnListener = null;
        }
        if (scrollPane != null) {
            // The listener is removed from the vertical scroll bar's model before the reference to
            // the pane is dropped.
            scrollPane.getVerticalScrollBar().getModel().removeChangeListener( scrollChangeListener);
            scrollPane = null;
        }
        if (hierarchyListener == null)
            return;
        removeHierarchyListener( hierarchyListener);
    }

	public void notifyVisibleRange() {
        TableModel model = getModel();
        if (!(model instanceof ActiveTableModel))
            return;

		ActiveTableModel tm = (ActiveTableModel) model;
		Rectangle bounds = getBounds();
		// Inside a viewport, the visible rectangle in table coordinates replaces the table bounds.
		if (getParent() instanceof JViewport)
			bounds = ((JViewport)getParent()).getViewRect();

		// The top row comes from the top-left corner, and the bottom row from a point 5 pixels
		// above the bottom edge; for example, a view of y 0 and height 100 with 16-pixel rows
		// gives rows 0 and 5, and either can be -1 when the point falls outside the rows.
		tm.setVisibleRows(this, rowAtPoint(bounds.getLocation()), rowAtPoint(new Point(bounds.x, bounds.y + bounds.height - 5)));
	}

    /**
     * Static accessors give classes of the package access to private fields without public
     * getters.
     */
    static JScrollPane getScrollPane(AutoSizeTable autoSizeTable) {
        return autoSizeTable.scrollPane;
    }

    static ChangeListener getScrollChangeListener(AutoSizeTable autoSizeTable) {
        return autoSizeTable.scrollChangeListener;
    }

    static JScrollPane setScrollPane(AutoSizeTable autoSizeTable, JScrollPane scrollPane) {
        autoSizeTable.scrollPane = scrollPane;
        return scrollPane;
    }

    static DelayedTask setPendingClick(AutoSizeTable autoSizeTable, DelayedTask thread) {
        autoSizeTable.pendingClick = thread;
        return thread;
    }

	static long getLastEditTime(AutoSizeTable autoSizeTable) {
		return autoSizeTable.lastEditTime;
	}

	static void scheduleRefresh(AutoSizeTable autoSizeTable) {
		autoSizeTable.scheduleDelayedRefresh();
	}
}// AutoSizeTable

/*
 * Single-record details table: a sparse table whose columns come from the quote details layout in
 * the workspace settings, with one record row bound to the model's selected quote. Model events
 * drive it: data updates rebind the row, reset the table and queue a repaint; focus changes switch
 * filtering; refresh shows it when the quote has a regular or frozen view; hide hides it. destroy
 * removes the listeners and releases the models, row and table.
 */
package trader.quotedetails;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import jclient.TopView;
import jclient.record.RecordViews;
import jclient.RecordRow;
import jclient.Record;
import jclient.ClientConfig;

import jcolumn.Column;
import jcolumn.Columns;
import jcolumn.Layout;

import veldaren.table.sparse.SparseDataModel;
import veldaren.table.sparse.SparseRecordRow;
import veldaren.table.sparse.SparseTable;
import veldaren.table.sparse.SparseTableModel;

import jutils.StringUtils;

import twslaunch.trader.common.Destroyable;

/**
 * Renders rows for the selected Record 
 */
public class QuoteDetailsTable extends JPanel implements Destroyable
{

	/**
	 * Used for both the fixed and the regular row height.
	 */
	public static final int ROW_HEIGHT = 48;
	
	/**
	 * Back reference
	 */
	public final QuoteDetailsContext context;

	/**
	 * Row bound to the selected record
	 */
	private RecordRow view;

	/**
	 * Provides model values to table data
	 */
	private SparseDataModel dataModel;
	
	/**
	 * Table model
	 */
	private SparseTableModel tableModel;
	
	/**
	 * Table
	 */
	private SparseTable table;
	
	/**
	 * Horizontal scrolling is turned off below, so the columns must fit the width.
	 */
	private JScrollPane scrollPane;
	
	private final QuoteDetailsListener modelListener = new QuoteDetailsTableListener(this);
	
	private QuoteDetailsSelectionSource selectionSource;
	
	private MouseListener mouseHandler;
	
	private QuoteDetailsModel getModel()
	{
		return context.getModel();
	}
	
	private ClientConfig getApp()
	{
		return ClientConfig.instance();
	}
	
	public QuoteDetailsTable(QuoteDetailsContext context, Font font)
	{
		super();
		
		setLayout(new BorderLayout());

		this.context = context;
		
		dataModel  = new SparseDataModel();
		
		Layout columns = getApp().getWorkspace().getSettings().getQuoteDetailsConfig().getLayout();
		
		tableModel = new SparseTableModel(columns, dataModel);
		
		view = new SparseRecordRow(tableModel, dataModel);
		// Starts on the empty record, so the row is bound before the first data update arrives.
		view.bindRecord(Record.EMPTY);
		
		// The data model and the row refer to each other, and the data model is attached to the
		// table only once the table exists.
		dataModel.setRecordRow(view);
		
		table = new SparseTable(tableModel);
		dataModel.attachTable(table);
		
		table.setBackground(Color.BLACK);
		
		table.setFixedRowHeight(ROW_HEIGHT);
		table.setFont(font);
		table.setRowHeight(ROW_HEIGHT);
		table.setStretchRows(true);
		
		scrollPane = new JScrollPane(table);
		scrollPane.getViewport().setOpaque(false);
		scrollPane.setBackground(Color.BLACK);
		scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		
		// Preferred size is reset after wrapping in the scroll pane; resetScrollSize repeats this
		// and also clears the scroll pane's sizes.
		table.resetPreferredSize();
		
		add(scrollPane, BorderLayout.CENTER);
		
		setOpaque(false);
		
		mouseHandler = new TablePopupListener(this);
		// The popup listener goes on both the scroll pane and this panel, and destroy removes it
		// from both.
		scrollPane.addMouseListener(mouseHandler);
		addMouseListener(mouseHandler);
		
		// modelListener and refreshTask, though declared elsewhere in the class, are field
		// initializers and already set when this body runs.
		getModel().addListener(modelListener);
	}
	
	public void bindTo(QuoteDetailsSelectionSource selectionSource)
	{
		this.selectionSource = selectionSource;
		
		table.setSelectionSource(selectionSource);
	}


	private void onModelEvent(QuoteDetailsEvent event)
	{
		switch(event.getType())
		{
		case QuoteDetailsEvent.EVENT_DATA_UPDATED:
			// Visibility follows the model's isShown flag on each data update, before the row is
			// rebound.
			setVisible(getModel().isShown());
			
            view.bindRecord(getModel().getSelectedQuote());
            table.resetRows();
            tableModel.fireTableDataChanged();
            // Rows are repainted once more later through refreshTask, queued with
            // StringUtils.runLater.
            StringUtils.runLater(refreshTask);
	        break;

		case QuoteDetailsEvent.EVENT_FOCUS_CHANGED:
			// Mirrored order: the data model is flagged before the row filter is enabled, and the
			// row filter is disabled before the flag is cleared.
			if (getModel().isFiltered()) {
				dataModel.setFiltered(true);
		        view.enableFilter();
			}
			else {
				view.disableFilter();
				dataModel.setFiltered(false);
			}
	        break;
	        
		case QuoteDetailsEvent.EVENT_REFRESH:
			// A quote with a regular view, or failing that a frozen one, makes the table visible;
			// with neither the table keeps its current visibility.
			boolean show = RecordViews.hasView(getModel().getSelectedQuote(), TopView.REGULAR);
			
			if (!show) {
				show = RecordViews.hasView(getModel().getSelectedQuote(), TopView.FROZEN);
			}
			
			if (show) {
				setVisible(true);
			}
			break;
			
		case QuoteDetailsEvent.EVENT_HIDE:
			setVisible(false);
			break;
		}
	}

	public void destroy()
	{
		scrollPane.removeMouseListener(mouseHandler);
		removeMouseListener(mouseHandler);
		
		selectionSource = null;
		
		getModel().removeListener(modelListener);
		
		// The model listener is removed above first, so no event reaches the parts released here
		// in the order data model, table model, row, table.
		dataModel.destroy();
		tableModel.release();
		view.dispose();
		table.dispose();
	}

	public Columns getColumns()
	{
		return tableModel.getLayout().getColumnList();
	}

	public Column getColumnAt(MouseEvent e)
	{
		// The mouse point is converted from the source component into table coordinates; a point
		// outside any row or column, where rowAtPoint or columnAtPoint gives -1, returns null.
		java.awt.Point p = javax.swing.SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), table);
		int row = table.rowAtPoint(p), col = table.columnAtPoint(p);
		// The cell value itself is cast to Column, so the table's cells must hold Column objects.
		return row < 0 || col < 0 ? null : (Column) table.getValueAt(row, col);
	}

	/**
	 * Registered on both this panel and the inner table so clicks on either reach the handler;
	 * removeMouseHandler undoes both.
	 */
	public void addMouseHandler(MouseListener handler)
	{
		addMouseListener(handler);
		table.addMouseListener(handler);
	}

	public void removeMouseHandler(MouseListener handler)
	{
		removeMouseListener(handler);
		table.removeMouseListener(handler);
	}

	public void applyFont(Font font)
	{
		// Column widths on the shared settings layout are invalidated only when the font actually
		// changes; rows are repainted either way.
		if (!StringUtils.areEqual(table.getFont(), font)) {
			table.setFont(font);
			
			getApp().getWorkspace().getSettings().getQuoteDetailsConfig().getLayout().getColumnList().invalidateWidths();
		}
		
		refreshRows();
	}
	
	public void setPinked(boolean pinked)
	{
	}
	
	public void resetScrollSize()
	{
		// Passing null to setPreferredSize makes Swing compute the sizes again from the contents.
		table.resetPreferredSize();
		
		scrollPane.getViewport().setPreferredSize(null);
		scrollPane.setPreferredSize(null);
	}

	public void refreshRows()
	{
		table.repaintRows();
	}

	/**
	 * Wrappers
	 */
	
	static void invokeOnModelEvent(QuoteDetailsTable table, QuoteDetailsEvent event)
	{
		table.onModelEvent(event);
	}

	static QuoteDetailsSelectionSource getSelectionSource(QuoteDetailsTable table)
	{
		return table.selectionSource;
	}

	static QuoteDetailsPopupMenu getPopupMenu(QuoteDetailsTable table)
	{
		return QuoteDetailsPopupMenu.of(table.selectionSource);
	}

	/**
	 * Declared last, but initialized before the constructor body, so onModelEvent can queue it.
	 */
	private final Runnable refreshTask = new TableRefreshTask(this);

	
}

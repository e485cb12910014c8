/*
 * Calendar grid table that sizes its own columns and rows from the rendered content of its cells.
 * measureData renders every cell, and each distinct multi-column span once, to collect per-column
 * widths and heights. layoutToPreffered applies these as they are, while layoutToFit applies them
 * and then trims columns toward the enclosing scroll pane's viewport width. layoutToFit attaches a
 * viewport listener on first use, and requestLayout defers that layout through a pacer; destroy
 * stops the pacer and detaches the listener. Tooltip placement and sorting are delegated to the
 * CalendarTable2 model.
 */
package feature.calendars.ui;

import feature.calendars.columns.AbstractCalendarColumn;
import feature.ui.CellToolTip;
import feature.ui.FlagProvider;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolTip;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import jcolumn.sort.Sortable;

import belvalio.IContentProvider;

import jtable.basic.ColumnList;
import jtable.basic.IColumn;

import veldaren.table.SelfSizingCell;

import jutils.StringUtils;
import jutils.thread.Pacer;

import trader.common.ui.JtsEditableTable;

class CalendarTable extends JtsEditableTable  implements Sortable
{
	public CalendarTable2 model(){
		return (CalendarTable2)getModel();
	}
	
	public CalendarTable(CalendarTable2 model, IContentProvider cp, String win, int[] sliders){
		super(model,model.getColumnModel());
		
		// Row, column and cell selection are all off and auto-resize is disabled, since the layout
		// methods set every column width explicitly.
		setColumnSelectionAllowed(false);
		setRowSelectionAllowed(false);
		setCellSelectionEnabled(false);
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		
		CalendarStyles.applyViewColors(this);
		CalendarStyles.applyGridColor(this);
	}
	
	@Override
	public void destroy() {
		// The pacer is stopped first so no pending layout task runs on a table being torn down;
		// the listener is removed only if layoutToFit installed one.
		m_fitPacer.stop();
		if(m_viewPortListener != null){
			m_viewPort.removeChangeListener(m_viewPortListener);
			m_viewPortListener = null;
			m_viewPort = null;
		}
		
		super.destroy();
	}	

	public void sort(){
		model().getSortedModel().sort();
		model().fireTableRowsUpdated(0,model().getRowCount() - 1);
	}
	
	
	
	//the tooltip is created on first use and reused afterwards
	private static final FlagProvider defaultFlags = new DefaultFlagProvider();
	private CellToolTip m_toolTip;
	@Override
	public JToolTip createToolTip(){
		if(m_toolTip == null){
			m_toolTip = new CalendarTableTip(this,this,defaultFlags,new JComponent[]{this});
		}
		return m_toolTip;
	}

	
	
	
	
	@Override
	public Point getToolTipLocation(MouseEvent mouseevent){
		Point p = mouseevent.getPoint();
		int rowIndex = rowAtPoint(p);
		int columnIndex = columnAtPoint(p);
		
		Rectangle rect = getCellRect(rowIndex,columnIndex,true);

		final CalendarTable2 model = (CalendarTable2)getModel();
		// Returning null for a column that is not sortable lets Swing's tooltip manager fall back
		// to its default placement.
		if(!((AbstractCalendarColumn)model.getColumn(columnIndex, -1)).isSortable()){
			return null;
		}
		
		//place tooltip below the cell, at its left edge or at its middle
		final int x2 = rect.x + rect.width/2;
		// Example: a cell at x=100 with width 80 has its middle at 140; a mouse at x=120 (130 <
		// 140) anchors the tip at 100, and a mouse at x=135 (145 >= 140) anchors it at 140.
		final int x = (p.x + 10 < x2 ) ? rect.x : x2;
		rect.y = rect.y + rect.height;
		
		return new Point(x,rect.y);
	}

	public void layoutToPreffered(){
		if(getRowCount() == 0){
			return;
		}
		// Measured widths are applied unchanged; the row height is set only when positive because
		// JTable rejects row heights below 1, and the viewport's preferred height is taken from
		// SpanData.getStart.
		SpanData descr = measureData();
		int[] widths = SpanData.getValues(descr);
		setColumnsWidth(widths);
		if(SpanData.getEnd(descr) > 0){
			setRowHeight(SpanData.getEnd(descr));
		}
		
		setPreferredScrollableViewportSize(new Dimension(getPreferredSize().width,SpanData.getStart(descr)));

		model().fireTableStructureChanged();
	}
	
	public void layoutToFit(){
		if(getRowCount() == 0){
			return;
		}
		
		//Column widths are adjusted to fit within the width of the scrollpane.
		
		JScrollPane pane = (JScrollPane)SwingUtilities.getAncestorOfClass(JScrollPane.class,this);
		
		// Without a scroll pane the target is the table's own width, otherwise the viewport's
		// width.
		int tw = (pane == null )? getWidth() : pane.getViewport().getWidth();

		if(pane != null){
			// The resize listener is installed once and its viewport is kept, so destroy can
			// detach it from the same viewport later.
			if(m_viewPortListener == null){
				m_viewPortListener = new ViewportResizeListener(this,pane);
				m_viewPort = pane.getViewport();
				m_viewPort.addChangeListener(m_viewPortListener);
			}
		}

		SpanData metrics = measureData();
		int[] widths = SpanData.getValues(metrics);
		int tt;
		if(pane == null) {
			tt = setColumnsWidth(widths);
		}
		else if(pane.getVerticalScrollBar().isVisible()){
			tt = setColumnsWidth(widths);
		} else {
			// When the vertical bar is not shown yet but the measured height from
			// SpanData.getStart exceeds the viewport height, the bar's width is reserved in
			// advance; e.g. a 500-wide viewport with a 16-wide bar leaves 484 for the columns.
			int ps=pane.getViewport().getHeight();
			boolean vbar=(ps < SpanData.getStart(metrics)) ;

			if(vbar){
				tw -= pane.getVerticalScrollBar().getWidth();
			}
			tt = setColumnsWidth(widths);
		}
		// dt is how far the summed widths exceed the target; zero also counts as not fitting, so
		// shrinking is tried when the columns exactly fill the width.
		int dt = tt - tw;

		
		
		CalendarTable2 model = (CalendarTable2)getModel();
		if(dt >= 0){//the columns do not fit, try to shrink some of them
			Map preffered = new LinkedHashMap();
			int max = 0;
			
			ColumnList l = model.getColumns();//columns
			//collect the columns whose preferred width is larger than their maximum width
			for(int i = l.size() - 1; i > -1; i--){
				AbstractCalendarColumn column = (AbstractCalendarColumn)l.get(i);
				
				int cw = columnModel.getColumn(i).getPreferredWidth();
				int diff = cw - column.getMaxWidth();
				if(diff > 0){//we should reduce the width of this column
					max += diff;
					preffered.put(i,diff);
				}
			}
			// max only gates the call: with no donor, nothing shrinks and the columns keep their
			// measured widths.
			if(max > 0){
				reduceDonors(preffered,dt);
			}
		}
		model.fireTableStructureChanged();
	}
	
	
	/**
	 * Returns the sum of the applied widths; widths go to columns by view position, so the array
	 * must not be longer than the column model.
	 */
	private int setColumnsWidth(int[] widths){
		int tw=0;
		for(int i=0;i<widths.length;i++){
			int w=widths[i];
			setColumnPrefWidth(w,columnModel.getColumn(i));
			tw+=w;
		}
		return tw;
	}
	
	/**
	 * A zero width hides the column by pinning its minimum and maximum to 0; any positive width
	 * gets a floor of 15 and no upper bound.
	 */
	private void setColumnPrefWidth(int w,TableColumn column){
		int minw = (w > 0) ? 15 : 0;
		column.setMinWidth(minw);
		
		int maxw = (w > 0) ? Integer.MAX_VALUE : 0;
		column.setMaxWidth(maxw);
		column.setPreferredWidth(w);
	}
	
	
	/**
	 * Takes width from donors in iteration order until totalLoss is covered, each giving at most
	 * its donation. Example: donors {3:10, 1:20} and totalLoss 25: column 3 gives 10, leaving 15;
	 * column 1 has 20 - 15 = 5 to spare, gives 15 and the loop stops. If the donations add up to
	 * less than totalLoss, every donor gives all of its amount.
	 */
	private void reduceDonors(Map donors, int totalLoss){
		Set keys = donors.keySet();
		for(Iterator it = keys.iterator(); it.hasNext();){
			Integer columnIndex = (Integer)it.next();
			Integer donation = (Integer)donors.get(columnIndex);			
			
			int diff = donation.intValue() - totalLoss;
			TableColumn column = columnModel.getColumn(columnIndex.intValue());
			if(diff >= 0){
				column.setPreferredWidth(column.getPreferredWidth() - totalLoss);
				return;
			}
			
			column.setPreferredWidth(column.getPreferredWidth() - donation.intValue());
			
			totalLoss = totalLoss - donation.intValue();
		}
	}
	
	/** Lays the table out to fit, paced. */
	void requestLayout(){
		m_fitPacer.schedule();
	}

	private ChangeListener m_viewPortListener;
	private JViewport m_viewPort;
	/**
	 * Pacer built with 150 and a TableLayoutTask bound to this table; requestLayout schedules it
	 * and destroy stops it.
	 */
	private final Pacer m_fitPacer = Pacer.create(150, new TableLayoutTask(this));
	
	private SpanData measureData(){
		int rows = getRowCount();
		int cols = getColumnCount();

		// Horizontal padding added to measured widths, never less than 4 even when the column
		// margin is smaller.
		int insets = Math.max(getColumnModel().getColumnMargin(),4);
		int[] colw = new int[cols];
		int totalh = 0;
		int maxRowHeight = 0;
		
		// Maps each distinct span to the widest width any row needs for it.
		final Map autoWidthCell = new HashMap();
		final CalendarTable2 model = (CalendarTable2)getModel();
		final ColumnList columns = model.getColumns();
		
		for(int rowIndex=0;rowIndex<rows;rowIndex++)
		{
			int rowHeight = 0;
			CalendarRow row = (CalendarRow)model.getRow(rowIndex,0);
			//a cell spanning several columns is measured once for its whole span
			if(!StringUtils.isUndefined(row.getMaxHeight()))
			{
				// The row's getMaxHeight value serves as the first column of the spanning cell and
				// getMaxWidth as its last; a self-sizing row fills the renderer itself, otherwise
				// the cell at that first column is rendered normally.
				Dimension size = null;
				if(row instanceof SelfSizingCell)
				{
					SelfSizingCell resizable = (SelfSizingCell)row;
					if(resizable.isSelfSizing())
					{
						TableCellRenderer renderer = getCellRenderer(rowIndex,row.getMaxHeight());
						Component component = (Component)renderer;
						resizable.fillRenderer(component,row.getMaxHeight());
						size = component.getPreferredSize();
					}
				}
				if(size == null){
					size = cellSize(rowIndex,row.getMaxHeight(),model);
				}
					
				int w = size.width;
				if(w>0){
					w+=insets;
				}
				// Rows with the same start and end share one entry, which keeps the larger of
				// their widths.
				Span key = new Span(row.getMaxHeight(),row.getMaxWidth());
				Integer prev = (Integer)autoWidthCell.get(key);
				if(prev==null){
					autoWidthCell.put(key,w);
				}
				else{
					autoWidthCell.put(key,Math.max(w,prev.intValue()));
				}
			}
				
			for(int colIndex=0;colIndex<cols;colIndex++)
			{
				AbstractCalendarColumn column = (AbstractCalendarColumn)columns.get(colIndex);

				// Only columns outside the span are measured one by one; columns inside it are
				// sized by the span pass below.
				if(((colIndex < row.getMaxHeight())
						|| (colIndex > row.getMaxWidth())))
				{
					Dimension size = cellSize(rowIndex,colIndex,model);
					int w = size.width;
					// An empty cell in an auto-hide column adds nothing, leaving that column at 0
					// unless another row fills it; other empty cells fall back to the smaller of
					// the column's width and maximum width.
					if(w==0)
					{
						boolean autoWidth = column.isAutoHide();	
						if(autoWidth){
							continue;
						}
						
						w = Math.min(column.getMaxWidth(),column.getWidth());
						size = new Dimension(w,size.height);
					}
					w+=insets;
					colw[colIndex] = Math.max(colw[colIndex],w);
					
					// Every measured column ends up at least min(width, maxWidth) wide, even when
					// its content is narrower.
					int ww = Math.min(column.getWidth(),column.getMaxWidth());
					colw[colIndex] = Math.max(colw[colIndex], ww);
					rowHeight = Math.max(rowHeight, size.height);
				}
			}
			totalh += rowHeight;
			maxRowHeight = Math.max(maxRowHeight,rowHeight);
		}
		
		Set keys = autoWidthCell.keySet();
		
		for(Iterator it = keys.iterator(); it.hasNext();){
			Span key = (Span)it.next();
			
			int sum = 0;
			List h = new LinkedList();
			// An end of Integer.MAX_VALUE runs the span to the last column; otherwise the end is
			// inclusive and clipped, e.g. a span 2..4 over 6 columns covers indexes 2, 3 and 4.
			int endCol = (Span.getEnd(key) == Integer.MAX_VALUE) ? columns.size() : Math.min(columns.size(), ((Span.getEnd(key) + 1)));
			for(int i = Span.getStart(key); i < endCol; i++){
				sum += colw[i];
				// Only columns that already have some width become candidates for widening.
				if(colw[i] > 0){
					h.add(i);
				}
			}
			
			int prev = ((Integer)autoWidthCell.get(key)).intValue();
			// When the columns under a span sum to less than the span's content needs, the
			// shortfall goes to adjustSpan; e.g. columns of 40 and 50 under a span needing 120
			// leave a diff of 30.
			if(sum < prev){
				int diff = prev - sum;
				adjustSpan(colw, h, columns, key, diff);
			}
		}
		return new SpanData(colw,totalh,maxRowHeight);
	}
	
	private Dimension cellSize(int r,int c,CalendarTable2 tm){
		Component component = getCellRenderer(r,c).getTableCellRendererComponent(this,getValueAt(r,c),false,false,r,c);
		// The model configures the component after the renderer call, so the measured size
		// includes whatever the model applies to it.
		tm.configureRenderer(this,component,r,c,false,false);
		return component.getPreferredSize();
	}
	
	/**
	 * When some spanned columns have width, only those narrower than their getWidth grow, each by
	 * at least the whole remaining diff, so the first such column takes it all: colw 50, getWidth
	 * 60, diff 30 gives d = max(30, 10) = 30 and a width of 80. If none is narrower, nothing
	 * changes.
	 */
	private void adjustSpan(int[] colw, List h, ColumnList columns, Span key, int diff) {
		int sz = h.size();
		if(sz > 0){
			for(Iterator it = h.iterator(); it.hasNext();){
				int colIndex = ((Integer)it.next()).intValue();
				
				IColumn column = (IColumn)columns.get(colIndex);

				int minWidth = column.getWidth();
				if(colw[colIndex] < minWidth) {//grow the column to its minimum width, or more if the span needs it
					int d = Math.max(diff, minWidth - colw[colIndex]);
					diff = diff - d;
					colw[colIndex] += d;
					if(diff <= 0) {
						return;
					}
				}
			}
			return;
		}
		
		// With no sized column in the span, the first column whose defined maximum exceeds its
		// current width takes the whole diff, because colw - maxWidth is negative there; failing
		// that, the first column whose defined width exceeds its current width does the same.
		int endCol = (Span.getEnd(key) == Integer.MAX_VALUE) ? columns.size() : Math.min(columns.size(), ((Span.getEnd(key) + 1)));
		for(int i = Span.getStart(key); i < endCol; i++){
			AbstractCalendarColumn column = (AbstractCalendarColumn)columns.get(i);
			
			if(!StringUtils.isUndefined(column.getMaxWidth())){
				if(column.getMaxWidth() > colw[i]){
					int d = Math.max(diff, colw[i] - column.getMaxWidth());
					diff = diff - d;
					colw[i] += d;
					if(diff <= 0){
						return;
					}
				}
			}
			if(!StringUtils.isUndefined(column.getWidth())) {
				int d = column.getWidth();
				if(d > colw[i]){
					d = Math.max(diff, colw[i] - column.getWidth());
					diff = diff - d;
					colw[i] += d;
					if(diff <= 0){
						return;
					}
				}
			}
		}
	}
}

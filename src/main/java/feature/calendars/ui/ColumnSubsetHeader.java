/*
 * Header spanning a chosen subset of columns, titled with the tag's name (empty when the tag is
 * null) and drawn by an AlignedHeaderRenderer, centered unless an alignment is given.
 * fitSelectedColumns fits only the listed columns.
 */
package feature.calendars.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

import veldaren.RatiosUpdateTask;
import trader.common.tag.Tag;

public class ColumnSubsetHeader extends RatiosUpdateTask
{
    public ColumnSubsetHeader(Tag tag, Integer[] columnIndexes)
    {
    	this(tag, columnIndexes,SwingConstants.CENTER);
    }
    public ColumnSubsetHeader(Tag tag, Integer[] columnIndexes, int alignment)
    {
    	super(new AlignedHeaderRenderer(alignment, null), tag == null?"":tag.getName());
		m_columnIndexes = Arrays.asList(columnIndexes);
    }
    
	public void fitSelectedColumns(TableColumnModel tableColumnModel)
	{
		for(int i=0; i<tableColumnModel.getColumnCount();i++) 
		{
			// Membership is tested by position i, boxed to an Integer to match the stored indexes.
			if(m_columnIndexes.contains(i))
			{
				fitColumn(tableColumnModel.getColumn(i));		
			}
		 }
	}
	@Override
	public Dimension getHeaderSize(JTable table)
	{
		Dimension dim = super.getHeaderSize(table);
		// An untitled header is measured by rendering the sample text "A", so it gets the height
		// of one line of text; the superclass width is kept.
		if("".equals(getText())){
			TableCellRenderer renderer = getRenderer();
			Component component= renderer.getTableCellRendererComponent(table, "A", false, false, -1, -1);
			
			int h = component.getPreferredSize().height;
			return new Dimension(dim.width,h);
		}
		return dim;
	}
	private final List m_columnIndexes;

}

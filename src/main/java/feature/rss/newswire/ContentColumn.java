/*
 * Headerless column with a fixed preferred width of 900 that draws every row with one shared
 * ContentCellRenderer. getTooltip serves as a hook: for non-placeholder entries it passes the
 * mouse event to the entry's onClick with the CONTENT column. It always returns null, so no
 * tooltip text is shown.
 */
package feature.rss.newswire;

import feature.rss.IEventEntry;
import feature.rss.NewsItem;

import java.awt.event.MouseEvent;

import javax.swing.table.TableCellRenderer;

import jtable.basic.BaseTableModel;

public class ContentColumn extends AbstractNewswireColumn
{
    /**
     * A static instance, shared by every ContentColumn and every model.
     */
    private static final TableCellRenderer CONTENT_RENDERER = new ContentCellRenderer(null);
            
    private static final int CONTENT_WIDTH = 900;

    public String getHeaderText()
    {
        return null;
    }
    
    @Override
    public int getPreferredWidth()
    {
        return CONTENT_WIDTH;
    }
    
    public TableCellRenderer getRenderer( NewswireTableModel model)
    {
        return CONTENT_RENDERER;
    }
    
    @Override
    public String getCellText( NewsItem entry)
    {
        // Cell text comes from the renderer, not from this column.
        return null;
    }
    
    public String openContent( NewswireTableModel model, NewsItem entry, MouseEvent evt)
    {
        if( entry.isPlaceholder() )
        {
            return null;
        }

        entry.onClick( evt, model, IEventEntry.Column.CONTENT);
        return null;
    }

    @Override
    public TableCellRenderer getRenderer( BaseTableModel model)
    {
        return getRenderer( (NewswireTableModel) model);
    }

    @Override
    public String getTooltip( BaseTableModel model, Object row, MouseEvent evt)
    {
        return openContent( (NewswireTableModel) model, (NewsItem) row, evt);
    }
}

/*
 * A news entry built from a message, id and date, passing null for the two other NewsEntry
 * arguments and NewswireHeadline.DEFAULT as its source. It also answers table-layout queries with
 * fixed values: not sortable, editable or resizable, preferred row height Integer.MAX_VALUE and
 * row height 0. Its render and font hooks do nothing.
 */
package feature.rss.newswire;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Point;
import java.util.Date;

import javax.swing.JTable;

import veldaren.table.TableAware;

import feature.rss.NewsEntry;

class NewsItemRow extends NewsEntry implements TableAware
{
    @Override
    public boolean isSortable()
    {
        return false;
    }
    
    @Override
    public boolean isEditable()
    {
        return false;
    }
    
    @Override
    public boolean isResizable()
    {
        return false;
    }
    
    @Override
    public int getPreferredRowHeight( JTable table, Point point, int modelRow)
    {
        return Integer.MAX_VALUE;
    }
    
    @Override
    public int getRowHeight()
    {
        return 0;
    }
    
    @Override
    public void beforeRender( Component component, int height)
    {
    }
    
    @Override
    public void afterRender( Component component, int height)
    {
    }
    
    @Override
    public void applyFont( Component component, Container container, Font font)
    {
    }
    
    public NewsItemRow( String message, String messageId, Date date)
    {
        super( message, messageId, null, null, date, NewswireHeadline.DEFAULT);
    }
}

/*
 * Headerless column showing each entry's source short name, with the source description as its
 * tooltip. renderCell applies the base styling first. For JLabel components it then sets the text
 * and widens the preferred width, which starts at 20, to the widest label rendered so far.
 */
package feature.rss.newswire;

import feature.rss.NewsItem;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

import jtable.basic.BaseTableModel;

import jutils.StringUtils;

public class SourceColumn extends AbstractNewswireColumn
{
    private static final int DEFAULT_WIDTH = 20;
    private int m_width = DEFAULT_WIDTH;

    public String getHeaderText()
    {
        return null;
    }

    @Override
    public int getPreferredWidth()
    {
        return m_width;
    }

    @Override
    public void renderCell(NewswireTableModel model, NewsItem entry, Component component, boolean bSelected, boolean bFocused) {
        super.renderCell(model, entry, component, bSelected, bFocused);

        if( !( component instanceof JLabel ) )
        {
            return;
        }

        ((JLabel)component).setText( getCellText( entry) );
        // The width only grows. A long short name keeps the column wide for all later rows.
        m_width = Math.max( m_width, component.getPreferredSize().width);
    }

    public String getTooltip( NewswireTableModel model, NewsItem entry, MouseEvent evt)
    {
        String cell = entry.getSource().getDescription();

        // When isNotEmpty rejects the description, null is returned so that no tooltip appears.
        if( !StringUtils.isNotEmpty( cell) )
        {
            cell = null;
        }

        return cell;
    }
    
    @Override
	public String getCellText( NewsItem entry)
    {
        // The source must be non-null here and in getTooltip, or both methods throw.
        return entry.getSource().getShortName();
    }

    @Override
    public String getTooltip( BaseTableModel model, Object row, MouseEvent evt)
    {
        return getTooltip( (NewswireTableModel) model, (NewsItem) row, evt);
    }

    @Override
    public void renderCell(BaseTableModel model, Object row, Component component, boolean bSelected, boolean bFocused) {
        renderCell((NewswireTableModel) model, (NewsItem) row, component, bSelected, bFocused);
    }
}

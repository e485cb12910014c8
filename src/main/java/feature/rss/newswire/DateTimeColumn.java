/*
 * Headerless column that shows each entry's date at a precision set by its age. Entries from today
 * show the time only; earlier this year, month/day and time; older ones, the full date. The day
 * and year start boundaries are static and are recomputed at most every five minutes, from
 * renderCell only. getCellText reads them as last computed. The preferred width grows to the
 * widest label rendered.
 */
package feature.rss.newswire;

import feature.rss.NewsItem;
import feature.rss.NewswireUtils;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import jtable.basic.BaseTableModel;

public class DateTimeColumn extends AbstractNewswireColumn
{
    private static final Format TIME_FORMAT = new SimpleDateFormat("HH:mm:ss");
    private static final Format DAY_TIME_FORMAT = new SimpleDateFormat("MM/dd HH:mm");
    private static final Format FULL_DATE_FORMAT = new SimpleDateFormat("MM/dd/yy HH:mm");
    
    private static final int DEFAULT_WIDTH = 40;
    
    /**
     * Local-time millis of midnight on January 1 of the current year; dayStart is midnight of the
     * current day.
     */
    private static long yearStart; 
    
    private static long dayStart;
    private static long nextRefresh;
    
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
 
    private boolean isFromToday(Date date) {
        return date.getTime() >= dayStart;
    }

    private boolean isFromThisYear(Date date) {
        return date.getTime() >= yearStart;
    }
    
    private static void refreshBoundaries() {
        long time = System.currentTimeMillis();
        // nextRefresh starts at 0, so the first call always computes the boundaries. After that,
        // 300000 ms means once per five minutes at most.
        if( nextRefresh < time ) {
            nextRefresh = System.currentTimeMillis() + 300000;
            Calendar calendar = new GregorianCalendar();
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            dayStart = calendar.getTimeInMillis();
            
            // The calendar is already at today's midnight, so setting month and day yields January
            // 1 at 00:00.
            calendar.set(Calendar.MONTH, Calendar.JANUARY);
            calendar.set(Calendar.DAY_OF_MONTH, 1);

            yearStart = calendar.getTimeInMillis();    
        }
    }
    
    @Override
    public void renderCell(NewswireTableModel model, NewsItem entry, Component component, boolean bSelected, boolean bFocused) {
        // Dateless entries and placeholders return before the base styling, so they get no
        // current-entry shading or recent emphasis.
        if( entry.getDate() == null ) return;
        
        if( entry.isPlaceholder() ) return;

        refreshBoundaries();
        
        super.renderCell(model, entry, component, bSelected, bFocused);

        if( !( component instanceof JLabel ) ) return;
        
        ((JLabel)component).setHorizontalAlignment( SwingConstants.LEFT);
        
        ((JLabel)component).setText( getCellText( entry));
        // The width only ever grows. A single wide date keeps the column wide afterwards.
        m_width = Math.max( m_width, component.getPreferredSize().width);
    }
    
    public String getTooltip( NewswireTableModel model, NewsItem entry, MouseEvent evt)
    {
        // The tooltip gives the full date from NewswireUtils.formatDate, and nothing for dateless
        // entries or placeholders.
        if( entry.getDate() == null ) return null;
        
        if( entry.isPlaceholder() ) return null;
        
        return NewswireUtils.formatDate( entry);
    }
    
    @Override
	public String getCellText( NewsItem entry)
    {
        Format format;

        // For example, a date at 14:03:05 today renders "14:03:05". One from last week renders in
        // the "MM/dd HH:mm" form, and one from a prior year uses "MM/dd/yy HH:mm".
        if( isFromThisYear( entry.getDate() ) ) {
            format = isFromToday( entry.getDate() ) ? TIME_FORMAT : DAY_TIME_FORMAT;
        } else {
            format = FULL_DATE_FORMAT;
        }

        return format.format( entry.getDate() );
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

/*
 * Wrapped-text column that shows an event's display date, built from a CalendarSource with editing
 * disabled. Alongside the text it keeps the date and date type from the event's duration, both
 * null when the event has no duration.
 */
package feature.calendars.ui;

import feature.calendars.content.CalendarSource;
import feature.calendars.content.data.DateTimeType;
import feature.calendars.content.data.EventTime;

import java.util.Date;

import javax.swing.table.TableCellRenderer;

import jtable.basic.IColumn;
import jtable.basic.TextRenderer;

public class DateColumn extends WrappedTextColumn{
	@Override
	public TableCellRenderer getRenderer(jtable.jtsrow.JtsRow row, IColumn column) {
		// Unlike WrappedTextColumn, every cell gets the shared plain TextRenderer, with no
		// handlesCell check.
		return renderer;
	}
	public Date getDate(){
		return m_date;
	}
	public DateTimeType getDateType(){
		return m_dateType;
	}
    private DateColumn(CalendarSource parent,int width, int maxWidth){
		super(
				parent,
				parent.getEvent().getDisplayDate(),//pretty date
				width,
				maxWidth,
				false
			);
		EventTime timeDetail=parent.getEvent().getDuration();
		this.m_date = (timeDetail==null)?null:timeDetail.getDate();
		this.m_dateType = (timeDetail==null)? null:timeDetail.getType();
	}

	//what will we use to show text
	private static final TextRenderer renderer = new TextRenderer();
	private final Date m_date;
	
	private final DateTimeType m_dateType;
}

/*
 * Text column tied to a tag and carrying a DateTimeType; every cell is drawn with one shared
 * TextRenderer.
 */
package feature.calendars.ui;

import feature.calendars.content.data.DateTimeType;
import trader.common.tag.Tag;

import javax.swing.table.TableCellRenderer;

import jtable.basic.IColumn;
import jtable.basic.TextRenderer;

class DateTagColumn extends TextPainter {

	private DateTagColumn(Tag tag,DateTimeType dateType){
		super(tag);
		m_dateType = dateType;
	}

	DateTagColumn(Tag tag, DateTimeType dateType, CalendarPlaceholder marker){
		this(tag, dateType);
	}
	
	
	@Override
	public TableCellRenderer getRenderer(jtable.jtsrow.JtsRow row, IColumn column) {
		return renderer;
	}
	
	private DateTimeType getDateType() {
		return m_dateType;
	}
	/**
	 * Static accessor so other code in the package can read the date type while the instance
	 * getter stays private.
	 */
	static DateTimeType dateTypeOf(DateTagColumn instance) {
		return instance.getDateType();
	}
    private static final TextRenderer renderer = new TextRenderer();
		private final DateTimeType m_dateType;
}

package feature.calendars.columns;

import feature.calendars.content.CalendarPeriod;
import feature.calendars.content.data.DateTimeType;
import feature.calendars.ui.CalendarRow;
import feature.calendars.ui.CalendarStyles;
import feature.calendars.ui.CalendarTable2;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

import jcolumn.MultiTextRenderer;

import jtable.basic.NonEditableColumn;
import jtable.basic.TableContext;
import jtable.basic.TextRenderer;

import jutils.StringUtils;

import twslaunch.jutils.TimeZones;

/**
 * Provides common stuff for various calendar columns.
 */
public abstract class AbstractCalendarColumn extends NonEditableColumn {

	/**
	 * Read once at class load, so later look-and-feel changes are not picked up; null when the key
	 * is not defined.
	 */
	public static final Color viewForeground = UIManager.getColor("StreetCalendar.viewForeground");
	public static final Color viewBackground = UIManager.getColor("StreetCalendar.viewBackground");
	
	public static final MultiTextRenderer multiTextRenderer = new MultiTextRenderer();
	public static final TextRenderer textRenderer = new TextRenderer.IconProtectedTextRendere();
	public static final TableCellRenderer fallbackRenderer = new ColumnCellRenderer();
	
	public static final String EMPTY_TEXT = "";
	public static final String SPACE_TEXT = " ";
	/**
	 * A year of 1900 marks an unset date: formatDate returns null for it and formatDateTime an
	 * empty string.
	 */
	public static final int MIN_YEAR = 1900;
	
	protected static final int DEFAULT_WIDTH = 40;
	protected static final int WIDE_WIDTH = 75;
	
	private static final String STOCK_TYPE = "STK";

	private static jattrib.attribs.format.QuantityFormatter valueFormat = new jattrib.attribs.format.QuantityFormatter(true, true);
	/**
	 * SimpleDateFormat is not thread-safe and these instances are shared statics, so formatting
	 * must stay on a single thread.
	 */
	private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM/dd HH:mm");
	private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
	private static final SimpleDateFormat dayFormat = new SimpleDateFormat("MM/dd");
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
	private static final SimpleDateFormat fullDateTimeFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm");
	/**
	 * At least two and at most four decimals: 12.5 gives "12.50", 1.23456 gives "1.2346".
	 */
	private static final NumberFormat priceFormat = new DecimalFormat("###################0.00##");
	
	/**
	 * Up to two decimals and none forced: 14.5 gives "14.5", 3 gives "3".
	 */
	protected static final NumberFormat quantityFormat = new DecimalFormat("###################0.##");
	
	private static final double THOUSAND = 1e3;
	private static final double MILLION = 1e6;
	private static final double BILLION = 1e9;

	private int m_width;
	private final boolean m_autoHide;
	private final int m_alignment;

	public static boolean debugMode;
	// leftover flag that callers test; stays false
	public static boolean compactMode;

	static {
		// Only these two formats use TimeZones.DEFAULT; the formats with a time and the
		// GregorianCalendar year checks use the JVM default zone.
		dayFormat.setTimeZone(TimeZones.DEFAULT);
		dateFormat.setTimeZone(TimeZones.DEFAULT);
	}

	/**
	 * Formats the contents of a calendar row.
	 */
	abstract public String formatValue(CalendarRow row);

	/**
	 * Default implementation to return an empty string so that for all columns without a header text, the same is set.
	 */
	public String getHeaderText() {
		return EMPTY_TEXT;
	}

	/**
	 * Default implementation to return a maximum number.
	 */
	public int getMaxWidth() {
		return Integer.MAX_VALUE;
	}

	@Override
	public int getWidth() {
		return m_width;
	}

	public int getAlignment() {
		return m_alignment;
	}

	public boolean isAutoHide() {
		return m_autoHide;
	}

	/**
	 * By default columns are not sortable.
	 */
	public boolean isSortable() {
		return false;
	}

	AbstractCalendarColumn(int width) {
		this(width, false);
	}

	AbstractCalendarColumn(int width, boolean autoHide) {
		// Columns are right-aligned unless a subclass passes another alignment.
		this(width, autoHide, SwingConstants.RIGHT);
	}

	AbstractCalendarColumn(int width, boolean autoHide, int alignment) {
		m_width = width;
		m_autoHide = autoHide;
		m_alignment = alignment;
	}
	/**
	 * Default is to display a plain text
	 */
	public TableCellRenderer getRenderer(CalendarTable2 table) {
		return textRenderer;
	}
	/**
	 * Sets text to the format of the column.
	 */
	public void prepareRenderer(CalendarTable2 table, CalendarRow row, Component component, boolean isSelected, boolean hasFocus) {
		JLabel cell;

		// Components other than labels only get the column colours; labels also get the text,
		// alignment and small font.
		if (!debugMode) {
			if (!(component instanceof JLabel)) {
				applyColors(component);
				return;
			}
		}
		cell = (JLabel)component;

		cell.setText(formatValue(row));
		cell.setHorizontalAlignment(getAlignment());
		cell.setFont(CalendarStyles.getSmallFont());

		applyColors(component);
	}
	/**
	 * Format a date in the shortest possible useful way.
	 */
	public static String formatDate(Date date) {
		int yearIndex, dateIndex;
		GregorianCalendar c0, c1;
		boolean lrs = debugMode;

		c0 = new GregorianCalendar();
		c1 = new GregorianCalendar();
		c1.setTime(date);

		yearIndex = c1.get(Calendar.YEAR);
		dateIndex = MIN_YEAR;
		if (!lrs) {
			if (yearIndex == dateIndex) return null;
			dateIndex = c0.get(Calendar.YEAR);
		}
		return yearIndex == dateIndex ? dayFormat.format(date) : dateFormat.format(date);
	}
	/**
	 * Formats a date relative to the period date in the shortest useful form.
	 * 
	 * No date is formatted if the date is missing, the type is DNS or the year is unset (1900).
	 * 
	 * timeValid allows showing only the time when the date falls on the day of the period.
	 */
	public static String formatDateTime(CalendarPeriod period, Date date, DateTimeType dateTimeType, boolean timeValid) {
		String result;
		boolean lrs = debugMode;
		GregorianCalendar dateCal, periodCal;
		int dateYear;

		result = null;
		if (date != null) {
			dateCal = new GregorianCalendar();
			dateCal.setTime(date);
			dateYear = dateCal.get(Calendar.YEAR);
			if (dateTimeType != DateTimeType.DNS && dateYear != MIN_YEAR) {
				if (period != null) {
					periodCal = new GregorianCalendar();
					periodCal.setTime(period.getDate());
					if (lrs) {
						result = (dateTimeType.hasTime() ? 1 : 0) == periodCal.get(Calendar.YEAR) ? dayFormat.format(date) : dateFormat.format(date);
					} else if (dateTimeType.hasTime()) {
						if (timeValid && dateYear == periodCal.get(Calendar.YEAR) && dateCal.get(Calendar.DAY_OF_YEAR) == periodCal.get(Calendar.DAY_OF_YEAR)) {// check if date and period are in the same day
							result = timeFormat.format(date);
						} else if (dateYear == periodCal.get(Calendar.YEAR)) {// check if date and period are on the same year
							result = dateTimeFormat.format(date);
						} else {
							result = fullDateTimeFormat.format(date);
						}
					} else if (dateYear == periodCal.get(Calendar.YEAR)) {
						result = dayFormat.format(date);
					} else {
						result = dateFormat.format(date);
					}
				} else if (dateTimeType.hasTime()) {
					result = dateTimeFormat.format(date);
				} else {
					result = dayFormat.format(date);
				}
			}
		}
		// Never returns null; a missing or unset date gives an empty string.
		return StringUtils.nullToEmpty(result);
	}
	public static String formatNumber(double value){
		// Unlike formatPrice, this returns null for Double.MAX_VALUE.
		return formatPriceWithSymbol(value, null);
	}

	/** A value with two decimals (earnings per share); null for a missing value. */
	public static String formatDecimal(double value){
		return value == Double.MAX_VALUE ? null : new DecimalFormat("0.00").format(value);
	}

	/** A split ratio as new shares to old ones: 1.5 gives "1.5:1"; null for a missing value. */
	public static String formatRatio(double ratio){
		return ratio == Double.MAX_VALUE ? null : quantityFormat.format(ratio) + ":1";
	}

	public static String formatPrice(double value){
		return StringUtils.nullToEmpty(formatPriceWithSymbol(value, null));
	}
	public static String formatPriceWithSymbol(double price, String securityType) {
		String result;
		String suffix;
		boolean lrs = debugMode;

		result = null;
		// Double.MAX_VALUE marks a missing value.
		if (price == Double.MAX_VALUE) {
			return result;
		}
		if (!lrs) {
			// No suffix for a null or empty type or for STK; otherwise a space and the type, e.g.
			// 12.5 with "BOND" gives "12.50 BOND".
			suffix = !StringUtils.isNotEmpty(securityType) || STOCK_TYPE.equals(securityType) ? EMPTY_TEXT : SPACE_TEXT + securityType;
		} else {
			suffix = StringUtils.isNotEmpty(securityType) ? EMPTY_TEXT : SPACE_TEXT + securityType;
		}
		result = priceFormat.format(price) + suffix;
		return result;
	}
	public static String formatQuantity(double value) {
		return StringUtils.nullToEmpty(formatPlain(value));
	}

	/**
	 * Converts the quantity (e.g. put/call ratio) to string.
	 */
	public static String formatPlain(double value) {
		// Returns null for the Double.MAX_VALUE missing marker, which formatQuantity turns into an
		// empty string.
		return value== Double.MAX_VALUE? null: valueFormat.format(value);
	}

	/**
	 * Format the amount either as price, or with abbreviation, like 14.5K.
	 */
	public static String formatAbbreviated(double value) {
		// Values rejected by StringUtils.isValid give null. The thresholds use the absolute value,
		// so the sign is kept: 999 gives "999.00", -14500 gives "-14.5K", 2340000 gives "2.34M",
		// 5e9 gives "5B".
		boolean lrs = debugMode;

		if (!lrs) {
			if (!StringUtils.isValid(value)) {
				return null;
			}
			if (Math.abs(value) < THOUSAND) {
				return priceFormat.format(value);
			}
			if (Math.abs(value) < MILLION) {
				return quantityFormat.format(value / THOUSAND) + "K";
			}
			if (Math.abs(value) < BILLION) {
				return quantityFormat.format(value / MILLION) + "M";
			}
		}
		return quantityFormat.format(value / BILLION) + "B";
	}

	protected void applyColors(Component component) {
		component.setForeground(viewForeground);
		component.setBackground(viewBackground);
	}

	@Override
	public TableCellRenderer getTableCellRenderer(TableContext table) {
		// The table must be a CalendarTable2; any other table type fails the cast.
		return getRenderer((CalendarTable2) table);
	}

	/** The tooltip of the row's cell; none by default. */
	public String getTooltipText(CalendarTable2 table, CalendarRow row, MouseEvent event) {
		return null;
	}

	@Override
	public String getCellTooltip(TableContext table, Object row, MouseEvent event) {
		return getTooltipText((CalendarTable2) table, (CalendarRow) row, event);
	}

	public void prepareRenderer(TableContext table, Object row2, Component component, boolean isSelected, boolean hasFocus) {
		prepareRenderer((CalendarTable2)table, (CalendarRow)row2, component, isSelected, hasFocus);
	}

}

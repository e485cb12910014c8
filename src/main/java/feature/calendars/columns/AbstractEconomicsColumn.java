/*
 * Base for calendar columns that show economic figures. formatValue sends EconomicsRow rows to the
 * subclass's getEconomicText and DateColumn rows to getDetailText. Static helpers turn raw doubles
 * plus unit and suffix strings into display text for single values and ranges. A subclass gets a
 * custom renderer by returning true from isMarkerShown, isAmountShown or isNoteShown. Only then do
 * prepareRenderer attach a hint icon and getTooltipText return a hint, both checking marker,
 * amount and note in that order. The TableContext overloads cast their arguments and delegate to
 * the CalendarTable2 versions.
 */
package feature.calendars.columns;

import feature.calendars.ui.CalendarCellRenderer;
import feature.calendars.ui.CalendarRow;
import feature.calendars.ui.CalendarStyles;
import feature.calendars.ui.CalendarTable2;
import feature.calendars.ui.CalendarUtils;
import feature.calendars.ui.DateColumn;
import feature.calendars.ui.EconomicsRow;
import feature.company.fundamentals.ui.HtmlBuilder;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import jtable.basic.TableContext;

import jutils.StringUtils;

import trader.common.Icons;
import trader.common.tag.HeaderTags;

public abstract class AbstractEconomicsColumn extends AbstractCalendarColumn {

    private static final String RANGE_SEPARATOR = "..";
    /**
     * Created once in the constructor and null when no hint flag is on. getRenderer,
     * getTooltipText and prepareRenderer all treat null as the plain inherited behaviour.
     */
    private CalendarCellRenderer m_renderer;
    private final Icon m_tooltipIcon = Icons.TOOLTIP.getIcon();
    /**
     * Set in place of the tooltip icon when no hint applies, so a reused renderer label never
     * keeps the icon of a cell painted before it.
     */
    private final Icon m_spacerIcon;

    /**
     * The hint flags are read from the superclass constructor. Overrides must therefore return a
     * fixed answer without using subclass fields, which are not yet initialized at that point.
     */
    protected boolean isMarkerShown() {
        return false;
    }

    protected boolean isAmountShown() {
        return false;
    }

    protected boolean isNoteShown() {
        return false;
    }

    public AbstractEconomicsColumn(int maxWidth, boolean selectionInvisible, int alignment) {
        super(maxWidth, selectionInvisible, alignment);
        // Whether a renderer exists is decided here only; flag values that change after
        // construction neither create nor drop it.
        if (hasRenderer()) {
            m_renderer = new CalendarCellRenderer(m_tooltipIcon);
            m_renderer.setHorizontalAlignment(getAlignment());
            m_renderer.setHorizontalTextPosition(SwingConstants.RIGHT);
            m_renderer.setFont(CalendarStyles.getSmallFont());
            m_spacerIcon = new SpacerIcon(this);
        } else {
            m_renderer = null;
            m_spacerIcon = null;
        }
    }

    public AbstractEconomicsColumn(int maxWidth, boolean selectionInvisible) {
        this(maxWidth, selectionInvisible, SwingConstants.RIGHT);
    }

    public AbstractEconomicsColumn(int maxWidth) {
        this(maxWidth, false);
    }

    /**
     * Supplies the cell text for an economics row; a null or empty result also suppresses the
     * tooltip hint for that row.
     */
    public abstract String getEconomicText(EconomicsRow row);

    /**
     * Cell text for DateColumn rows, empty unless a subclass overrides it.
     */
    public String getDetailText(DateColumn dateColumn) {
        return "";
    }

    private boolean hasRenderer() {
        return isMarkerShown() || isAmountShown() || isNoteShown();
    }

    @Override
    public TableCellRenderer getRenderer(CalendarTable2 table) {
        return m_renderer == null ? super.getRenderer(table) : m_renderer;
    }

    @Override
    public String formatValue(CalendarRow row) {
        // Rows that are neither an EconomicsRow nor a DateColumn give null.
        return (row instanceof EconomicsRow) ? getEconomicText((EconomicsRow) row) : (row instanceof DateColumn) ? getDetailText((DateColumn) row) : null;
    }

    static String formatPercent(double eps, String currency) {
        return formatValueWithUnit(eps, currency, null);
    }

    /**
     * Returns null when CalendarUtils.hasValue rejects eps. With neither a currency nor a suffix,
     * the rounded value goes through formatAbbreviated. With only a suffix it goes through
     * formatNumber, and with a currency through quantityFormat. In the last two cases the joined
     * unit text is appended.
     */
    static String formatValueWithUnit(double eps, String currency, String permil) {
        if (!CalendarUtils.hasValue(eps)) {
            return null;
        }
        if (!StringUtils.isNotEmpty(currency) && !StringUtils.isNotEmpty(permil)) {
            return formatAbbreviated(roundValue(eps));
        }
        return new StringBuilder().append(!StringUtils.isNotEmpty(currency) ? formatNumber(roundValue(eps)) : AbstractEconomicsColumn.quantityFormat.format(roundValue(eps))).append(joinSuffix(currency, permil)).toString();
    }

    static String formatRange(double min, double max, String currency) {
        return formatRangeWithUnit(min, max, currency, null);
    }

    /**
     * Both bounds must pass hasValue, or the result is null. Without units both ends are
     * abbreviated and joined by two dots. With any unit, both ends go through formatNumber even
     * when a currency is given, and the joined unit text follows the upper bound once.
     */
    static String formatRangeWithUnit(double min, double max, String currency, String permil) {
        if (!CalendarUtils.hasValue(min)
                    || !CalendarUtils.hasValue(max)) {
            return null;
        }
        if (!StringUtils.isNotEmpty(currency) && !StringUtils.isNotEmpty(permil)) {
            return new StringBuilder().append(formatAbbreviated(roundValue(min))).append("..").append(formatAbbreviated(roundValue(max))).toString();
        }
        return new StringBuilder().append(formatNumber(roundValue(min))).append("..").append(formatNumber(roundValue(max))).append(joinSuffix(currency, permil)).toString();
    }

    /**
     * Puts a space between currency and suffix only when both are present. (EUR, %) gives "EUR %",
     * (EUR, null) gives "EUR", (null, %) gives "%", and neither gives an empty string.
     */
    static String joinSuffix(String currency, String permil) {
        return new StringBuilder().append(StringUtils.isNotEmpty(currency) ? new StringBuilder().append(currency).append(StringUtils.isNotEmpty(permil) ? " " : "").toString() : "").append(StringUtils.isNotEmpty(permil) ? permil : "").toString();
    }

    // Rounds to two decimals; values smaller than 0.01 keep their full precision.
    static double roundValue(double value) {
        // Example: 0.004 scales to 0.4, which truncates to 0, so it is returned unchanged; -0.009
        // likewise truncates to 0. 12.3456 scales to 1234.56, truncates to 1234 and is rounded.
        // Values too large for int saturate on the cast, stay non-zero and are rounded.
        double scaled = value * 100.0;
        return (int) scaled != 0 ? StringUtils.round(value, 2) : value;
    }

    /**
     * Returns null when the row value fails hasValue. Otherwise it builds a table with the title
     * over a rule spanning both columns, then the value and range headers, then the formatted
     * value and range. A cell is left empty where formatting gave null, for example when either
     * range bound lacks a value.
     */
    protected String buildTooltipHtml(EconomicsRow row) {
        String html = null;
        if (CalendarUtils.hasValue(row.getValue())) {
            HtmlBuilder builder = new HtmlBuilder();
            builder.startTable("cellpadding=2");
            builder.startRow();
            builder.addCell(" colspan=2", StringUtils.nullToEmpty(row.getTitle()) + "<br><hr>");
            builder.endRow();
            builder.startRow();
            builder.addCell("", HeaderTags.VALUE_HEADER.getText());
            builder.addCell("", HeaderTags.RANGE_HEADER.getText());
            builder.endRow();
            builder.startRow();
            builder.addCell("", StringUtils.nullToEmpty(formatValueWithUnit(row.getValue(), row.getUnit(), row.getUnitSuffix())));
            builder.addCell("", StringUtils.nullToEmpty(formatRangeWithUnit(row.getRangeLow(), row.getRangeHigh(), row.getUnit(), row.getUnitSuffix())));
            builder.endRow();
            builder.endTable();
            html = builder.toString();
        }
        return html;
    }

    /**
     * Hint precedence matches prepareRenderer: marker, then amount, then note, with amount and
     * note sharing the detail hint. Columns without a renderer and rows without economic text get
     * no tooltip.
     */
    public String getTooltipText(CalendarTable2 table, CalendarRow row, MouseEvent e) {
        if (m_renderer != null) {
            if (!(row instanceof EconomicsRow) || !StringUtils.isNotEmpty(getEconomicText((EconomicsRow) row))) {
                return null;
            }
            if (isMarkerShown() && ((EconomicsRow) row).hasMarker()) {
                return HeaderTags.MARKER_HINT.getText();
            }
            if (isAmountShown() && ((EconomicsRow) row).hasAmount()) {
                return HeaderTags.DETAIL_HINT.getText();
            }
            return isNoteShown() && ((EconomicsRow) row).hasNote() ? HeaderTags.DETAIL_HINT.getText() : null;
        }
        return null;
    }

    @Override
    public void prepareRenderer(CalendarTable2 table, CalendarRow row, Component c, boolean isSelected, boolean hasFocus) {
        super.prepareRenderer(table, row, c, isSelected, hasFocus);
        if (m_renderer != null) {
            if ((row instanceof EconomicsRow)
                    && (c instanceof JLabel)) {
                JLabel label = (JLabel) c;
                Icon icon;
                // the marker icon is only shown next to non-empty text
                if (StringUtils.isNotEmpty(((JLabel) c).getText()) && isMarkerShown() && ((EconomicsRow) row).hasMarker()) {
                    icon = m_tooltipIcon;
                } else if (isAmountShown() && ((EconomicsRow) row).hasAmount()) {
                    icon = m_tooltipIcon;
                } else if (isNoteShown() && ((EconomicsRow) row).hasNote()) {
                    icon = m_tooltipIcon;
                } else {
                    icon = m_spacerIcon;
                }
                label.setIcon(icon);
            }
        }
    }

    @Override
    public TableCellRenderer getTableCellRenderer(TableContext table) {
        // The TableContext overloads assume the table is a CalendarTable2 and the row a
        // CalendarRow; other types fail the cast.
        return getRenderer((CalendarTable2) table);
    }

    @Override
    public String getCellTooltip(TableContext table, Object row, MouseEvent e) {
        return getTooltipText((CalendarTable2) table, (CalendarRow) row, e);
    }

    @Override
    public void prepareRenderer(TableContext table, Object row, Component c, boolean isSelected, boolean hasFocus) {
        prepareRenderer((CalendarTable2) table, (CalendarRow) row, c, isSelected, hasFocus);
    }

    /**
     * Static accessor that gives other classes in this package the column's private tooltip icon.
     */
    static Icon getTooltipIcon(AbstractEconomicsColumn column) {
        return column.m_tooltipIcon;
    }
}

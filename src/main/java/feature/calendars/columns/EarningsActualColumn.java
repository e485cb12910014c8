/*
 * Renders an earnings calendar's actual-value column. getValue picks the reported number for the
 * column's MetricType and getEarningsText formats it. prepareRenderer puts either an info icon or
 * a spacer icon on each cell. One renderer instance serves every cell, so the icon is set again
 * for each row before painting. With compactMode off, tooltips and clicks only respond on
 * EarningsRows that CalendarFormatter reports as having multiple items, and both use the
 * renderer's icon hit test. The TableContext overrides at the end cast their arguments and forward
 * to the CalendarTable2 versions.
 */
package feature.calendars.columns;

import feature.calendars.content.data.ActualValue;
import feature.calendars.content.data.Measure;
import feature.calendars.content.data.MetricType;
import feature.calendars.ui.CalendarCellRenderer;
import feature.calendars.ui.CalendarFormatter;
import feature.calendars.ui.CalendarRow;
import feature.calendars.ui.CalendarStyles;
import feature.calendars.ui.CalendarTable2;
import feature.calendars.ui.EarningsRow;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.table.TableCellRenderer;

import jtable.basic.TableContext;

import veldaren.ChartTooltips;

import trader.common.Icons;
import trader.common.tag.HeaderTags;

import twslaunch.jutils.RuntimeFlags;

/**
 * 实际值
 *
 */
public class EarningsActualColumn extends AbstrastEarningsColumn{
    /**
     * Shared by every cell of the column, so any per-row state such as the icon must be written by
     * prepareRenderer on each call.
     */
    private final CalendarCellRenderer m_renderer;
    private final MetricType m_type;
    /**
     * Info icon set on rows whose type has multiple items. The same instance is passed to the
     * CalendarCellRenderer constructor.
     */
    private final Icon m_tooltipIcon = Icons.EARNINGS_INFO.getIcon();
    /**
     * Set in place of m_tooltipIcon when a row does not have multiple items. It is constructed
     * with a reference to this column.
     */
    private final Icon m_spacerIcon;

    public EarningsActualColumn(MetricType type, int size, int align) {
        super(size, true, align);
        boolean compact = AbstractCalendarColumn.compactMode;
        m_type = type;
        m_renderer = new CalendarCellRenderer(m_tooltipIcon);
        m_renderer.setHorizontalAlignment(align);
        m_renderer.setFont(CalendarStyles.getSmallFont());
        // Field initialisers run before the constructor body, so m_tooltipIcon is already assigned
        // when this icon is built around the column.
        m_spacerIcon = new EarningsActualIcon(this);
        if(RuntimeFlags.enabled) AbstractCalendarColumn.compactMode=!compact;
    }

    @Override
    public String getHeaderText() {
        return HeaderTags.ACTUAL.getText();
    }

    @Override
    public TableCellRenderer getRenderer(CalendarTable2 table) {
        return m_renderer;
    }

    public MetricType getType() {
        return m_type;
    }

    @Override
    public String getEarningsText(EarningsRow calendarRow){
        // The number from getValue is handed to CalendarFormatter.formatValue unchanged, including
        // the Double.MAX_VALUE sentinel for a missing item.
        return CalendarFormatter.formatValue(getValue(calendarRow),getType());
    }

    /**
     * EPS is read directly from the row. Every other type uses the first Measure that
     * CalendarFormatter.selectItems returns for that type. With compactMode off, a null list or a
     * null value on the first item returns Double.MAX_VALUE instead of an amount.
     */
    public double getValue(EarningsRow row){
        boolean compact = AbstractCalendarColumn.compactMode;
        if(getType()==MetricType.EPS){
            return row.getActualEps();
        }else{
            List<? extends Measure> items=CalendarFormatter.selectItems(row,getType());
            Object item= items;
            if(!compact){
                if(item==null) return Double.MAX_VALUE;
                item=items.get(0);
            }
            ActualValue value=((Measure)item).getValue();
            if(!compact){
                if (value==null) return Double.MAX_VALUE;
                value=items.get(0).getValue();
            }
            return value.getAmount();
        }
    }

    /**
     * With compactMode off, non-earnings rows and rows without multiple items get null, so no
     * tooltip shows. Otherwise an event with click count 1 returns the summary HTML at once, and
     * any other event needs the mouse over the renderer's icon.
     */
    public String getToolTipText(CalendarTable2 table, CalendarRow row, MouseEvent event) {
        boolean compact = AbstractCalendarColumn.compactMode;
        boolean flag = row instanceof EarningsRow;
        if(!compact){
            if(!flag) return null;
            flag = CalendarFormatter.hasMultipleItems((EarningsRow)row, getType());
        }
        if(!compact){
            if(!flag) return null;
            // Click count 1 shows the summary anywhere in the cell. Events with any other count
            // fall through to the icon test below.
            flag= event.getClickCount()==1;
        }
        if(!compact){
            if(flag) return CalendarFormatter.buildSummaryHtml((EarningsRow)row,getType());
            // The second argument is false here, whereas EarningsGuideColumn passes whether its
            // cell text is blank.
            flag = m_renderer.isIconHit(event, false);
        }
        if(flag) return CalendarFormatter.buildSummaryHtml((EarningsRow)row,getType());
        return null;
    }

    /**
     * A click on the icon of a multi-item EarningsRow hands the event to
     * ChartTooltips.showTooltip. With compactMode off, every other click returns without effect.
     */
    public void handleClick(CalendarTable2 table, CalendarRow row, MouseEvent event) {
        boolean compact=AbstractCalendarColumn.compactMode;
        boolean flag= row instanceof EarningsRow;
        if(!compact){
            if(!flag) return;
            flag=CalendarFormatter.hasMultipleItems((EarningsRow)row,getType());
        }
        if(!compact){
            if(!flag) return;
            flag = m_renderer.isIconHit(event, false);
        }
        if(flag) ChartTooltips.showTooltip(event);
    }

    @Override
    public void prepareRenderer(CalendarTable2 table, CalendarRow row, Component renderer, boolean isSelected, boolean hasFocus) {
        boolean compact = AbstractCalendarColumn.compactMode;
        super.prepareRenderer(table, row, renderer, isSelected, hasFocus);
        boolean flag= row instanceof EarningsRow;
        if(!compact) {
            if(!flag) return;
            renderer=(Component)renderer;
            flag = renderer instanceof JLabel;
        }
        if(!flag) return;
        renderer=(JLabel)renderer;
        ((JLabel)renderer).setIcon(CalendarFormatter.hasMultipleItems((EarningsRow)row,getType()) ? m_tooltipIcon : m_spacerIcon);
    }

    /**
     * The TableContext overrides below assume a CalendarTable2 table and a CalendarRow row; any
     * other type raises ClassCastException at the cast.
     */
    @Override
    public TableCellRenderer getCellRenderer(TableContext table) {
        return getRenderer((CalendarTable2)table);
    }

    @Override
    public String getCellTooltip(TableContext table, Object row, MouseEvent event) {
        return getToolTipText((CalendarTable2)table,(CalendarRow)row,event);
    }

    @Override
    public void handleCellClick(TableContext table, Object row, MouseEvent event) {
        handleClick((CalendarTable2)table,(CalendarRow)row,event);
    }

    @Override
    public void prepareCellRenderer(TableContext table, Object row, Component renderer, boolean isSelected, boolean hasFocus) {
        prepareRenderer((CalendarTable2)table,(CalendarRow)row,renderer,isSelected,hasFocus);
    }

    // Lets EarningsActualIcon reach the tooltip icon.
    static Icon getTooltipIcon(EarningsActualColumn column) {
        return column.m_tooltipIcon;
    }
}

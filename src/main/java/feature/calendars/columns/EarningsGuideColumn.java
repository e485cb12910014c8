/*
 * Shows the first guidance range of each earnings row and marks rows carrying guidance with an
 * info icon. getEarningsText formats the first GuidanceItem's range, and prepareRenderer sets
 * alignment and icon on the shared renderer for every row. Tooltip and click handling reuse
 * hasIcon and the renderer's icon hit test to surface the detail HTML from
 * CalendarFormatter.buildDetailHtml. isBlankText feeds both the alignment choice and the hit test,
 * so empty cells and cells with text are treated differently.
 */
package feature.calendars.columns;

import feature.calendars.content.data.GuidanceItem;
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

import jutils.StringUtils;

import trader.common.Icons;

public class EarningsGuideColumn extends AbstrastEarningsColumn {
    /**
     * Static, so one icon instance is shared by every guide column and also given to each column's
     * renderer.
     */
    private static final Icon guideIcon= Icons.GUIDANCE_INFO.getIcon();
    private final CalendarCellRenderer m_renderer;

    public EarningsGuideColumn(int size,int align) {
        super(size, false, align);
        m_renderer = new CalendarCellRenderer(guideIcon);
        m_renderer.setFont(CalendarStyles.getSmallFont());
    }

    @Override
    public TableCellRenderer getRenderer(CalendarTable2 table) {
        return m_renderer;
    }

    /**
     * With compactMode off, a null or empty guidance list yields null text. Otherwise only the
     * first item's range is shown, so a list of three items renders just the first.
     */
    @Override
    public String getEarningsText(EarningsRow calendarRow){
        boolean compact=AbstractCalendarColumn.compactMode;
        List<GuidanceItem> list=calendarRow.getGuidanceItems();
        Object item=list;
        if(!compact){
            if(item==null) return null;
            item=list;
        }
        if(!compact){
            if(((List<?>)item).isEmpty()) return null;
            item=list.get(0);
        }
        return CalendarFormatter.formatRange(((GuidanceItem)item).getRange());
    }

    private static boolean hasDetails(EarningsRow row) {
        return row.getGuidanceDetails() != null;
    }

    private static boolean hasItems(EarningsRow row) {
        return row.getGuidanceItems() != null;
    }

    /**
     * With compactMode off, a row gets the icon when it has guidance details or a non-null
     * guidance list, even an empty one. With compactMode on, only the details check counts.
     */
    private static boolean hasIcon(EarningsRow row) {
        boolean compact = AbstractCalendarColumn.compactMode;
        boolean flag=hasDetails(row);
        if(!compact){
            if(!flag){
                flag=hasItems(row);
                if(!flag) return false;
            }
            flag=true;
        }
        return flag;
    }

    @Override
    public void prepareRenderer(CalendarTable2 table, CalendarRow row, Component renderer, boolean isSelected, boolean hasFocus) {
        boolean compact = AbstractCalendarColumn.compactMode;
        super.prepareRenderer(table, row, renderer, isSelected, hasFocus);
        boolean flag=row instanceof EarningsRow;
        if(!compact){
            if(!flag) return;
            renderer=(Component)renderer;
            flag= renderer instanceof JLabel;
        }
        if(!flag) return;
        // Alignment 0 is SwingConstants.CENTER, so with compactMode off a cell with blank text
        // centers its content; other cells use the column alignment. The icon is cleared to null
        // for rows without guidance, because the shared renderer would otherwise keep the previous
        // row's icon.
        renderer=(JLabel)renderer;
        ((JLabel)renderer).setHorizontalAlignment(!compact && isBlankText((EarningsRow)row) ? 0 : getAlignment());
        ((JLabel)renderer).setIcon(hasIcon((EarningsRow)row) ? guideIcon : null);
    }

    /**
     * Tests the text that the base formatValue produces for the row. The result drives both the
     * centering in prepareRenderer and the icon hit test.
     */
    private boolean isBlankText(EarningsRow row) {
       return StringUtils.isBlank(formatValue(row));
    }

    /**
     * Returns the detail HTML for EarningsRows that pass hasIcon. With compactMode off, an event
     * with click count 1 qualifies anywhere in the cell, and other events only when over the icon.
     */
    public String getToolTipText(CalendarTable2 table, CalendarRow row, MouseEvent event) {
        boolean compact = AbstractCalendarColumn.compactMode;
        boolean flag= row instanceof EarningsRow;
        if(!compact){
            if(!flag) return null;
            flag = hasIcon((EarningsRow) row);
        }
        if(!compact){
            if(!flag) return null;
            flag = event.getClickCount()==1;
        }
        if(!compact){
            if(flag) return CalendarFormatter.buildDetailHtml((EarningsRow)row);
            // Passes the blank-text state that also made prepareRenderer center this cell.
            flag = m_renderer.isIconHit(event, isBlankText((EarningsRow)row));
        }
        if(flag) return CalendarFormatter.buildDetailHtml((EarningsRow)row);
        return null;
    }

    /**
     * A click over the guidance icon hands the event to ChartTooltips.showTooltip. With
     * compactMode off, rows without an icon ignore clicks.
     */
    public void handleClick(CalendarTable2 table, CalendarRow row, MouseEvent event) {
        boolean compact=AbstractCalendarColumn.compactMode;
        boolean flag= row instanceof EarningsRow;
        if(!compact){
            if(!flag) return;
            flag=hasIcon((EarningsRow)row);
        }
        if(!compact){
            if(!flag) return;
            flag = m_renderer.isIconHit(event, isBlankText((EarningsRow)row));
        }
        if(flag) ChartTooltips.showTooltip(event);
    }

    /**
     * The TableContext overrides below cast to the calendar types and delegate, so any other table
     * or row type raises ClassCastException.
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
}

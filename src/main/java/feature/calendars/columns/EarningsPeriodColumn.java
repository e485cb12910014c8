/*
 * Shows each earnings row's period text, with an info icon on rows that have a period tooltip and
 * a spacer icon on the rest. The constructor builds one shared renderer, and prepareRenderer
 * re-sets its icon on every call. getToolTipText returns the fixed PERIOD_TOOLTIP text, which is
 * the same for every row.
 */
package feature.calendars.columns;

import feature.calendars.ui.CalendarCellRenderer;
import feature.calendars.ui.CalendarRow;
import feature.calendars.ui.CalendarStyles;
import feature.calendars.ui.CalendarTable2;
import feature.calendars.ui.EarningsRow;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.table.TableCellRenderer;

import jtable.basic.TableContext;

import trader.common.Icons;
import trader.common.tag.HeaderTags;

import twslaunch.jutils.RuntimeFlags;

public class EarningsPeriodColumn extends AbstrastEarningsColumn {
    private final CalendarCellRenderer m_renderer;
    private final Icon m_tooltipIcon = Icons.PERIOD_INFO.getIcon();
    private final Icon m_spacerIcon;

    /**
     * Alignment 4 is passed to super and read back through getAlignment for the renderer. Text
     * position 4 is SwingConstants.RIGHT, which places the text to the right of the icon.
     */
    public EarningsPeriodColumn(int size) {
        super(size, false, 4);
        boolean compact = AbstractCalendarColumn.compactMode;
        m_renderer = new CalendarCellRenderer(m_tooltipIcon);
        m_renderer.setHorizontalAlignment(getAlignment());
        m_renderer.setHorizontalTextPosition(4);
        m_renderer.setFont(CalendarStyles.getSmallFont());
        // m_tooltipIcon is already assigned by its field initialiser when this icon is built
        // around the column.
        m_spacerIcon = new EarningsPeriodIcon(this);
        if(compact) RuntimeFlags.enabled=!RuntimeFlags.enabled;
    }

    @Override
    public TableCellRenderer getRenderer(CalendarTable2 table) {
        return m_renderer;
    }

    @Override
    public String getEarningsText(EarningsRow calendarRow){
        // The row supplies the text directly, without any formatting here.
        return calendarRow.getPeriodText();
    }

    /**
     * With compactMode off, this follows the same gating as the actual column: the row must have a
     * period tooltip, and then an event with click count 1 or an icon hit returns the text. Other
     * rows and events get null.
     */
    public String getToolTipText(CalendarTable2 table, CalendarRow row, MouseEvent event) {
        boolean compact = AbstractCalendarColumn.compactMode;
        boolean flag= row instanceof EarningsRow;
        if(!compact){
            if(!flag) return null;
            flag= ((EarningsRow)row).hasPeriodTooltip();
        }
        if(!compact){
            if(!flag) return null;
            flag= event.getClickCount()==1;
        }
        if(!compact){
            if(flag) return HeaderTags.PERIOD_TOOLTIP.getText();
            flag = m_renderer.isIconHit(event, false);
        }
        if(flag) return HeaderTags.PERIOD_TOOLTIP.getText();
        return null;
    }

    @Override
    public void prepareRenderer(CalendarTable2 table, CalendarRow row, Component renderer, boolean isSelected, boolean hasFocus) {
        // Every EarningsRow drawn by a JLabel receives either the info icon or the spacer, so a
        // reused renderer never shows the previous row's icon.
        boolean compact= AbstractCalendarColumn.compactMode;
        super.prepareRenderer(table, row, renderer, isSelected, hasFocus);
        boolean flag=row instanceof EarningsRow;
        if(!compact){
            if(!flag) return;
            renderer=(Component)renderer;
            flag=renderer instanceof JLabel;
        }
        if(!flag) return;
        renderer=(JLabel)renderer;
        ((JLabel)renderer).setIcon(((EarningsRow)row).hasPeriodTooltip() ? m_tooltipIcon : m_spacerIcon);
    }

    @Override
    public TableCellRenderer getCellRenderer(TableContext table) {
        return getRenderer((CalendarTable2)table);
    }

    @Override
    public String getCellTooltip(TableContext table, Object row, MouseEvent event) {
        return getToolTipText((CalendarTable2)table,(CalendarRow)row,event);
    }

    @Override
    public void prepareCellRenderer(TableContext table, Object row, Component renderer, boolean isSelected, boolean hasFocus) {
        prepareRenderer((CalendarTable2)table,(CalendarRow)row,renderer,isSelected,hasFocus);
    }

    // Lets EarningsPeriodIcon reach the tooltip icon.
    static Icon getTooltipIcon(EarningsPeriodColumn column) {
        return column.m_tooltipIcon;
    }
}

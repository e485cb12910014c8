/*
 * Column that draws call details for an event row by adding text pieces to a MultiTextRenderer
 * rather than returning cell text. The pieces are the scheduled date and time, then the call
 * names, then the call URLs, and each list appears only when it is non-empty. Tooltips are taken
 * from the renderer and clicks go to ChartTooltips, both using the mouse event. The TableContext
 * overloads cast their arguments and delegate to the CalendarTable2 versions.
 */
package feature.calendars.columns;

import feature.calendars.content.data.CallData;
import feature.calendars.content.data.CallInfo;
import feature.calendars.ui.CalendarRow;
import feature.calendars.ui.CalendarTable2;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.table.TableCellRenderer;

import jcolumn.MultiTextRenderer;

import jtable.basic.TableContext;

import veldaren.ChartTooltips;

import trader.common.Icons;

public class CallInfoColumn extends AbstractEventColumn {

    @Override
    public boolean isSortable() {
        return true;
    }

    public CallInfoColumn(int maxWidth, int alignment) {
        super(maxWidth, false, alignment);
    }

    @Override
    public String getEventText(CalendarRow row) {
        // Always null, so the inherited formatValue yields no plain text and all visible content
        // comes from prepareRenderer.
        return null;
    }

    public String getTooltipText(CalendarTable2 table, CalendarRow row, MouseEvent e) {
        return multiTextRenderer.getTooltip(e);
    }

    @Override
    public TableCellRenderer getRenderer(CalendarTable2 table) {
        return multiTextRenderer;
    }

    public void onMouseClicked(CalendarTable2 table, CalendarRow row, MouseEvent e) {
        ChartTooltips.handleClick(e);
    }
    /**
     * Static buffers shared by every instance. prepareRenderer clears them before filling, so
     * between the clear and the addText calls they hold only the current row's calls.
     */
    private static final NameList CALL_NAMES = new NameList();
    private static final UrlList CALL_URLS = new UrlList();

    @Override
    public void prepareRenderer(CalendarTable2 table, CalendarRow row, Component c, boolean isSelected, boolean hasFocus) {
        super.prepareRenderer(table, row, c, isSelected, hasFocus);
        // Rows without entry data get only the superclass preparation.
        if (row.getEntryData() == null) {
            return;
        }
        if (c instanceof MultiTextRenderer) {
            MultiTextRenderer renderer = (MultiTextRenderer) c;
            CallData e = row.getEntryData();
            if (e.getSchedule() != null) {
                renderer.addText(new StringBuilder().append(" ").append(formatDateTime(table.getPeriod(), row.getEntryData().getSchedule().getDate(), row.getEntryData().getSchedule().getTime(), true)).toString());
            }
            CALL_NAMES.clear();
            CALL_URLS.clear();
            List<CallInfo> calls = e.getCalls();
            if (calls != null) {
                // Each call is offered to both lists, which apply their own checks before adding
                // it.
                for (CallInfo call : calls) {
                    CALL_NAMES.addIfNamed(call);
                    CALL_URLS.addIfHasUrl(call);
                }
            }
            if (CALL_NAMES.size() > 0) {
                renderer.addText(" ", Icons.NAME_LIST, CALL_NAMES.formatNames());
            }
            if (CALL_URLS.size() > 0) {
                renderer.addText(" ", Icons.URL_LIST, CALL_URLS.formatUrls());
            }
        }
    }

    @Override
    public TableCellRenderer getTableCellRenderer(TableContext table) {
        return getRenderer((CalendarTable2) table);
    }

    @Override
    public String getCellTooltip(TableContext table, Object row, MouseEvent e) {
        return getTooltipText((CalendarTable2) table, (CalendarRow) row, e);
    }

    @Override
    public void onMouseClicked(TableContext table, Object row, MouseEvent e) {
        onMouseClicked((CalendarTable2) table, (CalendarRow) row, e);
    }

    @Override
    public void prepareRenderer(TableContext table, Object row, Component c, boolean isSelected, boolean hasFocus) {
        prepareRenderer((CalendarTable2) table, (CalendarRow) row, c, isSelected, hasFocus);
    }
}

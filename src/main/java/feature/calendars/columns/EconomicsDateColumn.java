/*
 * Shows dates in the economics table through the base formatDateTime and the fixed
 * fallbackRenderer. Detail rows show their own date and economic rows their event date, each
 * followed by a single space.
 */
package feature.calendars.columns;

import feature.calendars.content.CalendarPeriod;
import feature.calendars.ui.CalendarTable2;
import feature.calendars.ui.DateColumn;
import feature.calendars.ui.EconomicsRow;

import javax.swing.table.TableCellRenderer;

import jtable.basic.TableContext;

public class EconomicsDateColumn extends AbstractEconomicsColumn {

    public EconomicsDateColumn(){
        super(40,true,2);
    }

    @Override
    public TableCellRenderer getRenderer(CalendarTable2 table) {
        return fallbackRenderer;
    }


    @Override
    public String getDetailText(DateColumn calendarRow){
        // Detail rows are formatted without a CalendarPeriod, so null is passed in its place.
        return formatDateTime(null, calendarRow.getDate(), calendarRow.getDateType(), false)+" ";
    }

    /**
     * With compactMode off, a row with no table is formatted with a null period. Otherwise the
     * table's period is passed to formatDateTime together with the event date and its date type.
     */
    @Override
    public String getEconomicText(EconomicsRow calendarRow){
        StringBuilder builder=new StringBuilder();
        CalendarTable2 table=calendarRow.getTable();
        CalendarPeriod period;
        if(!AbstractCalendarColumn.compactMode){
            if(table==null) period=null;
            else{
                table=calendarRow.getTable();
                period=table.getPeriod();
            }
        }else{
            period=table.getPeriod();
        }
        return builder.append(formatDateTime(period,calendarRow.getEventDate(),calendarRow.getEventDateType(),false)).append(" ").toString();
    }

    @Override
    public TableCellRenderer getCellRenderer(TableContext table) {
        return getRenderer((CalendarTable2)table);
    }
}

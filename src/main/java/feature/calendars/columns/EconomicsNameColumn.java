/*
 * Shows an economic event's name in a column capped at width 50, with the name repeated as its
 * tooltip.
 */
package feature.calendars.columns;

import feature.calendars.ui.CalendarRow;
import feature.calendars.ui.CalendarTable2;
import feature.calendars.ui.EconomicsRow;

import java.awt.event.MouseEvent;

import jtable.basic.TableContext;

import jutils.StringUtils;

public class EconomicsNameColumn extends AbstractEconomicsColumn {

    public EconomicsNameColumn(int size){
        super(size,false,2);
    }

    @Override
    public int getMaxWidth(){
        return 50;
    }

    @Override
    public String getTooltipText(CalendarTable2 table, CalendarRow row, MouseEvent event) {
        // With compactMode off, non-null text is wrapped with width 80 by StringUtils.wrap and
        // enclosed in html tags so Swing renders it as HTML. Null text stays null, so no tooltip
        // appears.
        String text=formatValue(row);
        String ret=text;
        if(!AbstractCalendarColumn.compactMode){
            if(ret!=null) text = "<html>"+StringUtils.wrap(text,80,false)+"</html>";
            ret =text;
        }
        return ret;
    }

    @Override
    public String getEconomicText(EconomicsRow economicsRow){
        return economicsRow.getName();
    }

    @Override
    public String getCellTooltip(TableContext table,Object economicsRow,MouseEvent event){
        return getTooltipText((CalendarTable2) table,(CalendarRow)economicsRow,event);
    }

}

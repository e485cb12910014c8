/*
 * Shows the normalized period of an economic event's indicator under the PERIOD header, through
 * the fixed fallbackRenderer. getDetailText and getEconomicText walk the same chain, from row to
 * event to indicator, for detail rows and economic rows respectively.
 */
package feature.calendars.columns;

import feature.calendars.content.data.EconomicEvent;
import feature.calendars.content.data.EconomicIndicator;
import feature.calendars.ui.CalendarTable2;
import feature.calendars.ui.DateColumn;
import feature.calendars.ui.EconomicsRow;

import javax.swing.table.TableCellRenderer;

import jtable.basic.TableContext;

import trader.common.tag.HeaderTags;

public class EconomicsPeriodColumn extends AbstractEconomicsColumn {

    /**
     * Width is fixed at 50 here, while most other economics columns take theirs as a constructor
     * argument.
     */
    public EconomicsPeriodColumn(){
        super(50,true,4);
    }

    @Override
    public String getHeaderText(){
        return HeaderTags.PERIOD.getText();
    }

    @Override
    public TableCellRenderer getRenderer(CalendarTable2 table){
        return fallbackRenderer;
    }

    @Override
    public String getDetailText(DateColumn calendarRow){
        EconomicEvent economicEvent;
        EconomicIndicator indicator;
        boolean compact= AbstractCalendarColumn.compactMode;
        // With compactMode off, a row without an event or an event without an indicator yields
        // null text before getIndicator or getNormalizedPeriod is reached.
        economicEvent= calendarRow.getEvent();
        if(!compact){
            if(economicEvent==null) return null;
            economicEvent=calendarRow.getEvent();
        }
        indicator = economicEvent.getIndicator();
        if(!compact){
            if(indicator==null) return null;
            indicator=calendarRow.getEvent().getIndicator();
        }
        return indicator.getNormalizedPeriod();
    }

    @Override
    public String getEconomicText(EconomicsRow economicsRow) {
        // Same event-to-indicator lookup as getDetailText, applied to an EconomicsRow. With
        // compactMode off it returns null at the first missing link.
        boolean flag=AbstractCalendarColumn.compactMode;
        EconomicEvent economicEvent=economicsRow.getEvent();
        if(!flag){
            if(economicEvent==null) return null;
            economicEvent= economicsRow.getEvent();
        }
        EconomicIndicator indicator=economicEvent.getIndicator();
        if(!flag){
            if(indicator==null) return null;
            indicator=economicsRow.getEvent().getIndicator();
        }
        return indicator.getNormalizedPeriod();
    }

    @Override
    public TableCellRenderer getCellRenderer(TableContext table) {
        return getRenderer((CalendarTable2)table);
    }
}

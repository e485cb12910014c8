/*
 * Shows an economic event's change as a percent in the row's value format. After the base
 * preparation, it colors the text by sign.
 */
package feature.calendars.columns;

import feature.calendars.ui.CalendarRow;
import feature.calendars.ui.CalendarTable2;
import feature.calendars.ui.EconomicsRow;

import java.awt.Component;

import jclient.RecordHolder;

import jtable.basic.TableContext;

import jutils.ResizePacerTask;

public class EconomicsChangeColumn extends AbstractEconomicsColumn {

    public EconomicsChangeColumn(int size) {
        super(size);
    }

    @Override
    public String getEconomicText(EconomicsRow economicsRow) {
        return formatPercent(economicsRow.getChange(),economicsRow.getValueFormat());
    }

    @Override
    public void prepareRenderer(CalendarTable2 table, CalendarRow row, Component renderer, boolean isSelected, boolean hasFocus) {
        super.prepareRenderer(table,row,renderer, isSelected, hasFocus);
        setValueColor(row,renderer);
    }

    /**
     * With compactMode off, non-economics rows and values rejected by RecordHolder.isValid keep
     * the base color. A positive change gets POSITIVE_COLOR, and everything else, including 0,
     * gets NEGATIVE_COLOR. There is no separate zero test as in the prior-change column, so 0.0 is
     * painted with the negative color.
     */
    private void setValueColor(CalendarRow row,Component renderer){
        boolean compact=AbstractCalendarColumn.compactMode;
        CalendarRow row2=row;
        boolean flag=row2 instanceof EconomicsRow;
        if(!compact){
            if(!flag) return;
            row2=row;
        }
        double value=((EconomicsRow)row2).getChange();
        flag= RecordHolder.isValid(value);
        if(!compact){
            if(!flag) return;
            flag=(value>0 ? 1 : (value==0 ? 0 : -1))>0;
        }
        if(flag){
            renderer.setForeground(ResizePacerTask.POSITIVE_COLOR);
            if(!compact) return;
        }
        renderer.setForeground(ResizePacerTask.NEGATIVE_COLOR);
    }

    /**
     * Casts and delegates; other context or row types raise ClassCastException.
     */
    @Override
    public void prepareCellRenderer(TableContext table, Object row, Component renderer, boolean isSelected, boolean hasFocus) {
        prepareRenderer((CalendarTable2)table,(CalendarRow)row,renderer,isSelected,hasFocus);
    }
}

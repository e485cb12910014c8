/*
 * Shows an economic event's prior change as a percent in the row's value format, colored by sign
 * after the base preparation. Its constructor passes true as a second argument to super, unlike
 * EconomicsChangeColumn.
 */
package feature.calendars.columns;

import feature.calendars.ui.CalendarRow;
import feature.calendars.ui.CalendarTable2;
import feature.calendars.ui.EconomicsRow;

import java.awt.Component;

import jclient.RecordHolder;

import jtable.basic.TableContext;

import jutils.ResizePacerTask;

public class EconomicsPriorChangeColumn extends AbstractEconomicsColumn {

    public EconomicsPriorChangeColumn(int size){
        super(size,true);
    }

    @Override
    public String getEconomicText(EconomicsRow economicsRow){
        return formatPercent(economicsRow.getPriorChange(),economicsRow.getValueFormat());
    }

    @Override
    public void prepareRenderer(CalendarTable2 table, CalendarRow row, Component renderer, boolean isSelected, boolean hasFocus) {
        super.prepareRenderer(table,row,renderer, isSelected, hasFocus);
        setValueColor(row,renderer);
    }

    /**
     * With compactMode off, non-economics rows, values rejected by RecordHolder.isValid, and a
     * prior change of exactly zero all keep the base color. A positive value gets POSITIVE_COLOR
     * and a negative one NEGATIVE_COLOR. For example, 1.5 is positive-colored, -0.3
     * negative-colored, and 0 is left as it was.
     */
    private void setValueColor(CalendarRow row,Component renderer){
        boolean compact=AbstractCalendarColumn.compactMode;
        CalendarRow row2=row;
        boolean flag= row2 instanceof EconomicsRow;
        if(!compact){
            if(!flag) return;
            row2=row;
        }
        double value=((EconomicsRow)row2).getPriorChange();
        flag= RecordHolder.isValid(value);
        if(!compact){
            if(!flag) return;
            // The zero test comes before the positive test, so a zero value returns here instead
            // of falling through to NEGATIVE_COLOR.
            flag=(value>0 ? 1 : (value==0 ? 0 : -1))!=0;
        }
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

    @Override
    public void prepareCellRenderer(TableContext table, Object row, Component renderer, boolean isSelected, boolean hasFocus) {
        // Casts and delegates; other context or row types raise ClassCastException.
        prepareRenderer((CalendarTable2)table,(CalendarRow)row,renderer,isSelected,hasFocus);
    }
}

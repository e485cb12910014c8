/*
 * Shows each earnings row's EPS change through the base formatNumber and colors it by sign.
 * prepareRenderer runs the base preparation first and setValueColor second, so the foreground
 * chosen here replaces whatever the base set.
 */
package feature.calendars.columns;

import feature.calendars.ui.CalendarRow;
import feature.calendars.ui.CalendarTable2;
import feature.calendars.ui.EarningsRow;

import java.awt.Component;

import jclient.RecordHolder;

import jtable.basic.TableContext;

import jutils.ResizePacerTask;

public class EarningsEpsChangeColumn extends AbstrastEarningsColumn{

    public EarningsEpsChangeColumn(int size,int align){
        super(size,false,align);
    }

    @Override
    public String getEarningsText(EarningsRow row){
        return formatNumber(row.getEpsChange());
    }

    @Override
    public void prepareRenderer(CalendarTable2 table, CalendarRow row, Component renderer, boolean isSelected, boolean hasFocus) {
        super.prepareRenderer(table,row,renderer, isSelected, hasFocus);
        setValueColor(row, renderer);
    }

    /**
     * With compactMode off, non-earnings rows and values rejected by RecordHolder.isValid keep the
     * base color, and so does a change of exactly zero. Otherwise a positive value gets
     * POSITIVE_COLOR and a negative one NEGATIVE_COLOR. For example, 0.12 turns positive-colored,
     * -0.05 negative-colored, and 0.0 stays unchanged.
     */
    private void setValueColor(CalendarRow row, Component renderer) {
        boolean compact = AbstractCalendarColumn.compactMode;
        CalendarRow row2=row;
        boolean flag=row2 instanceof EarningsRow;
        if(!compact){
            if(!flag) return;
            row2 = row;
        }
        double value=((EarningsRow)row2).getEpsChange();
        flag= RecordHolder.isValid(value);
        if(!compact){
            if(!flag) return;
            // A sign comparison, -1, 0 or 1. Zero stops here so it is neither color.
            flag = (value>0?1:(value==0?0:-1))!=0;
        }
        if(!compact){
            if(!flag) return;
            flag = (value>0?1:(value==0?0:-1))>0;
        }
        if(flag){
            renderer.setForeground(ResizePacerTask.POSITIVE_COLOR);
            if(!compact) return;
        }
        renderer.setForeground(ResizePacerTask.NEGATIVE_COLOR);
    }

    @Override
    public void prepareCellRenderer(TableContext table, Object row, Component renderer, boolean isSelected, boolean hasFocus) {
        // Casts and delegates; a context that is not a CalendarTable2 raises ClassCastException.
        prepareRenderer((CalendarTable2)table,(CalendarRow)row,renderer,isSelected,hasFocus);
    }

}

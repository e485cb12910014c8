/*
 * Shows an economic event's estimate under the ESTIMATE header. It uses the same
 * single-value-or-range selection as the actual column, applied to the estimate fields. It offers
 * the base tooltip HTML for every economics row.
 */
package feature.calendars.columns;

import feature.calendars.ui.CalendarRow;
import feature.calendars.ui.CalendarTable2;
import feature.calendars.ui.CalendarUtils;
import feature.calendars.ui.EconomicsRow;

import java.awt.event.MouseEvent;

import jtable.basic.TableContext;

import trader.common.tag.HeaderTags;

public class EconomicsEstimateColumn extends AbstractEconomicsColumn {

    public EconomicsEstimateColumn(int size){
        super(size);
    }

    @Override
    public String getHeaderText(){
        return HeaderTags.ESTIMATE.getText();
    }

    /**
     * The tooltip ignores the mouse position: any EconomicsRow gets buildTooltipHtml, and any
     * other row gets null.
     */
    @Override
    public String getTooltipText(CalendarTable2 table, CalendarRow row, MouseEvent event) {
        return row instanceof EconomicsRow ? buildTooltipHtml((EconomicsRow)row) : null;
    }

    /**
     * With compactMode off: when isMissingValue is true for the estimate, it is formatted alone as
     * a percent. Otherwise the range from estimate low to high is formatted only when
     * isMissingValue is true for both ends. In every other case the result is null, which leaves
     * the cell without text.
     */
    @Override
    public String getEconomicText(EconomicsRow economicsRow) {
        boolean compact=AbstractCalendarColumn.compactMode;
        boolean valueMissing= CalendarUtils.isMissingValue(economicsRow.getEstimate());
        if(!compact){
            if(valueMissing) return formatPercent(economicsRow.getEstimate(),economicsRow.getValueFormat());
            valueMissing = CalendarUtils.isMissingValue(economicsRow.getEstimateLow());
        }
        double value;
        if(!compact){
            if(!valueMissing) return null;
            value=economicsRow.getEstimateHigh();
            if(compact) return formatRange(value,economicsRow.getEstimateHigh(),economicsRow.getValueFormat());
            valueMissing= CalendarUtils.isMissingValue(value);
        }
        if(!valueMissing) return null;
        value=economicsRow.getEstimateLow();
        return formatRange(value,economicsRow.getEstimateHigh(),economicsRow.getValueFormat());
    }

    /**
     * Casts the row to CalendarRow before delegating, so other row types raise ClassCastException.
     */
    @Override
    public String getCellTooltip(TableContext table, Object economicsRow, MouseEvent event){
        return getTooltipText((CalendarTable2)table,(CalendarRow)economicsRow,event);
    }
}

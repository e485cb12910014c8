/*
 * Shows an economic event's actual figure, either as one percent-formatted value or as a low–high
 * range, chosen by CalendarUtils.isMissingValue checks. Marker and amount display are switched on
 * for this column.
 */
package feature.calendars.columns;

import feature.calendars.ui.CalendarUtils;
import feature.calendars.ui.EconomicsRow;

import trader.common.tag.HeaderTags;

public class EconomicsActualColumn extends AbstractEconomicsColumn {

    @Override
    protected boolean isMarkerShown() {
        return true;
    }

    @Override
    protected boolean isAmountShown() {
        return true;
    }

    @Override
    public String getHeaderText(){
        return HeaderTags.ACTUAL.getText();
    }

    public EconomicsActualColumn(int size){
        super(size);
    }

    @Override
    public String getEconomicText(EconomicsRow economicsRow) {
        boolean compact=AbstractCalendarColumn.compactMode;
        // With compactMode off: when isMissingValue is true for the actual, that value is
        // formatted alone as a percent. Otherwise the range from actual low to high is formatted
        // only when isMissingValue is true for both ends, and null is returned in every other
        // case.
        boolean valueMissing= CalendarUtils.isMissingValue(economicsRow.getActual());
        if(!compact){
            if(valueMissing) return formatPercent(economicsRow.getActual(),economicsRow.getValueFormat());
            valueMissing = CalendarUtils.isMissingValue(economicsRow.getActualLow());
        }
        double value;
        if(!compact){
            if(!valueMissing) return null;
            value=economicsRow.getActualHigh();
            if(compact) return formatRange(value,economicsRow.getActualHigh(),economicsRow.getValueFormat());
            valueMissing= CalendarUtils.isMissingValue(value);
        }
        if(!valueMissing) return null;
        value=economicsRow.getActualLow();
        return formatRange(value,economicsRow.getActualHigh(),economicsRow.getValueFormat());
    }

}

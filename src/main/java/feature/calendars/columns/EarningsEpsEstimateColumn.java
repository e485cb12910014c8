/*
 * Shows each earnings row's EPS estimate, formatted by the base formatNumber, under the shared
 * ESTIMATE header text.
 */
package feature.calendars.columns;

import feature.calendars.ui.EarningsRow;
import trader.common.tag.HeaderTags;

/**
 *  EPS预期
 */
public class EarningsEpsEstimateColumn extends AbstrastEarningsColumn{

    public EarningsEpsEstimateColumn(int size, int align){
        super(size,false,align);
    }

    @Override
    public String getHeaderText() {
        return HeaderTags.ESTIMATE.getText();
    }

    @Override
    public String getEarningsText(EarningsRow row){
        return formatNumber(row.getEpsEstimate());
    }

}

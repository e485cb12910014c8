/*
 * Filter panel with one single-selection fund-family list, filled with the families passed in by
 * the dialog and owned by this panel. The filter is created lazily on first access. buildPanel is
 * overridden to do nothing, and the base build runs at the end of initialize, after the filter is
 * set up and vertical glue is added.
 */
package belvalio;

import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.ListSelectionModel;

import jfix.FieldSet;

import jsecdef.ColumnFilter;
import jsecdef.ColumnIdEnum;
import jsecdef.ColumnIds;
import jsecdef.FilterPanel;

public class MutualFundFilterPanel extends FilterPanel {
    private ColumnFilter m_fundFamily;

    public MutualFundFilterPanel(MutualFundDlg dlg, ArrayList fundFamilies) {
        super(dlg);
        getFundFamilyFilter().setValues(fundFamilies);
        initialize();
    }

    /**
     * Left empty; the real build is the super.buildPanel call at the end of initialize, which runs
     * once the fund-family filter has its values and owner.
     */
    @Override
    protected void buildPanel() {
        // do nothing
    }

    protected void initialize() {
        getFundFamilyFilter().init();
        getFundFamilyFilter().getList().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        getFundFamilyFilter().setOwner(this);
        getFiltersPanel().add(Box.createVerticalGlue());
        super.buildPanel();
    }

    @Override
    public void onClear() {
        getFundFamilyFilter().clear();
    }

    @Override
    public void updateLayout() {
        doLayout();
    }

    /**
     * The first call creates the filter on column FUND_FAMILY with the null check not skipped;
     * later calls return that same instance.
     */
    private ColumnFilter getFundFamilyFilter() {
        ColumnFilter filter = m_fundFamily;
        if (!Settings.s_bypassChecks) {
            if (filter == null) {
                m_fundFamily = new FundFamilyFilter(ColumnIds.FUND_FAMILY, false);
            }
            filter = m_fundFamily;
        }
        return filter;
    }

    private final class FundFamilyFilter extends ColumnFilter {
        private FundFamilyFilter(ColumnIdEnum field, boolean skipFilterNullCheck) {
            super(field, FieldSet.MUTUAL_FUNDS, skipFilterNullCheck);
        }
    }
}

/*
 * Shows a filterable table of mutual funds in a dialog whose only filter is a fund-family list.
 * createFor picks the owner window from the client's result callback, and each constructor passes
 * the shared mutual-fund topic list to the base dialog before calling initDialog. When the
 * fund-family selection changes, the family is sent to the server as a query and a wait cursor
 * starts. MutualFundsUpdater then stops the cursor, swaps in the response's topic list and
 * refreshes. While the table has no rows, a transparent overlay shows a "no mutual funds" message.
 */
package belvalio;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;

import javax.swing.JComponent;

import jclient.BaseFrame;
import jclient.ClientConfig;
import jclient.Product;
import jclient.RequestProcessor;
import jclient.ResponseListener;
import jclient.WaitCursor;

import jfix.FieldSet;
import jfix.Query2;

import jsecdef.ColumnFilter;
import jsecdef.ColumnIds;
import jsecdef.FilterPanel;
import jsecdef.FilterTableDialog;
import jsecdef.Response;
import jsecdef.ResultCallback;
import jsecdef.TopicList;

import veldaren.OverlayPanel;

import jutils.StringUtils;

import trader.common.tag.HeaderTags;

public class MutualFundDlg extends FilterTableDialog {
    /**
     * Tries Dialog first and then Frame as the owner type; any other window is logged and null is
     * returned, so callers must handle a missing dialog.
     */
    public static MutualFundDlg createFor(ArrayList fundFamilies) {
        ResultCallback context = getWindowContext();
        Window parentFrame = context.getWindow();
        boolean suitable = parentFrame instanceof Dialog;
        if (!Settings.s_bypassChecks) {
            if (suitable) {
                return new MutualFundDlg((Dialog) parentFrame, fundFamilies);
            }
            suitable = parentFrame instanceof Frame;
        }
        if (suitable) {
            return new MutualFundDlg((Frame) parentFrame, fundFamilies);
        }
        StringUtils.logError("Error: parent must be dialog or frame");
        return null;
    }

    /**
     * Shared by every instance; its one override fixes the field set to MUTUAL_FUNDS, the same set
     * that requestFunds puts in its queries.
     */
    private static final TopicList s_arFutDefContent = new TopicList() {
        @Override
        public FieldSet getFieldSet() {
            return FieldSet.MUTUAL_FUNDS;
        }
    };
    private final ArrayList m_fundFamilies;

    private static ResultCallback getWindowContext() {
        return ClientConfig.instance().getResultCallback();
    }

    /**
     * One listener per dialog, so each response updates the instance that sent the query.
     */
    private final ResponseListener m_mutFundsUpdater = new MutualFundsUpdater();

    protected MutualFundDlg(Dialog owner, ArrayList fundFamilies) {
        super(owner, s_arFutDefContent);
        m_fundFamilies = fundFamilies;
        initDialog();
    }

    protected MutualFundDlg(Frame owner, ArrayList fundFamilies) {
        super(owner, s_arFutDefContent);
        m_fundFamilies = fundFamilies;
        initDialog();
    }

    /**
     * Builds a new request engine with no owner, the default product and the window context, then
     * passes it and its settings to the base initialisation together with the mutual-fund topic
     * list.
     */
    private void initDialog() {
        RequestProcessor engine = new RequestProcessor(null, Product.DEFAULT, false, getWindowContext());
        initContent(engine, s_arFutDefContent, false, engine.getSettings());
    }

    @Override
    protected FilterPanel createFilterPanel() {
        return new MutualFundFilterPanel(this, m_fundFamilies);
    }

    @Override
    protected JComponent createOverlay() {
        return new OverlayPanel(getTablePane()) {
            @Override
            protected String getMessage() {
                return HeaderTags.NO_MUTUAL_FUNDS.getText();
            }

            @Override
            protected boolean shouldShow() {
                // With checks on, an empty table maps to 1 and any other count to 0, and bit 0
                // decides: 0 rows shows the overlay, 5 rows hides it. With s_bypassChecks set, the
                // raw count's lowest bit decides instead, so 3 rows show it and 4 rows hide it.
                int size = MutualFundDlg.this.getRows().size();
                if (!Settings.s_bypassChecks) {
                    size = size == 0 ? 1 : 0;
                }
                return (size & 1) != 0;
            }

            @Override
            protected boolean isTransparent() {
                return true;
            }
        };
    }

    /**
     * Null filters and filters on other columns go straight to the base handler. A fund-family
     * filter instead sends a new query for its selected value and returns without reaching the
     * base handler; the table is then replaced when the response arrives.
     */
    @Override
    public void onFilterChanged(ColumnFilter filter) {
        if (!Settings.s_bypassChecks) {
            if (filter == null) {
                super.onFilterChanged(filter);
                return;
            }
        }

        Object family = filter.getColumnId();

        if (!Settings.s_bypassChecks) {
            if (family != ColumnIds.FUND_FAMILY) {
                super.onFilterChanged(filter);
                return;
            }
            family = filter.getSelectedValue();
        }
        requestFunds((String) family);
        if (!Settings.s_bypassChecks) {
            return;
        }
        super.onFilterChanged(filter);
    }

    /**
     * The query has an empty key, the mutual-fund field set and the family as its filter value.
     * The wait cursor started here is stopped in MutualFundsUpdater.process.
     */
    private void requestFunds(String fundFamily) {
        Query2 query = new Query2();
        query.setKey("");
        query.setFieldSet(FieldSet.MUTUAL_FUNDS);
        query.setFilterValue(fundFamily);
        ClientConfig control = ClientConfig.instance();
        control.sendRequest(query, m_mutFundsUpdater);
        WaitCursor.start(this);
    }

    /**
     * Keeps the existing engine and window context and only swaps the topic list.
     */
    protected void resetContent(TopicList content) {
        super.setContent(getEngine(), content, false, getWindowContext());
    }

    private final class MutualFundsUpdater implements ResponseListener {
        private MutualFundsUpdater() {
            // nothing
        }

        /**
         * Stops the cursor first, then replaces the content, then refreshes so the table is
         * redrawn with the new rows.
         */
        public void process(Response response, ClientConfig control, BaseFrame sourceFrame) {
            WaitCursor.stop(MutualFundDlg.this);
            resetContent(response.getTopicList());
            refresh();
        }
    }
}

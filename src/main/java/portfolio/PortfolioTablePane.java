/*
 * Scroll pane showing an account summary through a main ModelTable and a ModelHeaderTable row
 * header over one AccountSummaryModel; the two share one selection model, so rows select together.
 * setActive(true) subscribes to account updates and filters the summary for the display account
 * and the NetLiquidation key, while setActive(false) or deactivate undo this. Font changes are
 * applied later through a FontApplier task, and static helpers expose private state to the
 * listener and task classes.
 */
package portfolio;

import jalrotor.AccountListener;
import jalrotor.def.AccountSpec;

import java.awt.Font;
import java.util.Collections;
import java.util.List;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ChangeListener;

import jclient.FontListener;
import jclient.ClientContext;
import jalrotor.models.AccountSummaryModel;
import jalrotor.summary.AccountFilter;
import jtable.basic.BasicTable;
import jutils.StringUtils;
import trader.cm.TraderModel;

public class PortfolioTablePane extends JScrollPane implements FontListener {
    private static final List netLiquidationKeys = Collections.singletonList("NetLiquidation");
    private static final String accountGroupPrefix = "GM ";

    private static ClientContext getApp() {
        return ClientContext.getInstance();
    }

    private static TraderModel getTrader() {
        return ClientContext.getInstance().getTraderModel();
    }

    private static AccountSpec getAccountSpec() {
        return ClientContext.getInstance().getAccountSpec();
    }

    public PortfolioTablePane() {
        // The two listener fields are initializers, so they already exist when the models are
        // built here.
        models = new AccountSummaryModel(modelChangeListener, tableChangeListener);
        DefaultListSelectionModel selectionModel = new DefaultListSelectionModel();
        table = new ModelTable(this, models, models.getColumnSet().createColumnModel(), selectionModel);
        // the models' columns come later, with the accounts' values: the table takes them as they change
        table.setAutoCreateColumnsFromModel(true);
        // The row header takes the summary's column model as its data, with columns built from
        // that model's column set.
        rowHeader = new ModelHeaderTable(this, models.getColumnModel(), models.getColumnModel().getColumnSet().createColumnModel(), selectionModel);

        table.getTableHeader().setReorderingAllowed(false);
        rowHeader.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        setViewportView(table);
        setRowHeaderView(rowHeader);
        // The row header's own column header fills the corner above it.
        setCorner(JScrollPane.UPPER_LEFT_CORNER, rowHeader.getTableHeader());

        // Removed only in deactivate, so a pane that is never deactivated stays registered for
        // font changes.
        getApp().getFontSupport().addFontListener(this);
    }

    /**
     * Re-runs the automatic column sizing of the main table, if it exists.
     */

    private void resizeTable() {
        BasicTable resizeTarget = table;
        if (PortfolioController.mode != 0 || resizeTarget != null)
            resizeTarget.executeAutoResize(true);
    }

    /**
     * Consolidated trading shows all accounts; otherwise the client's current account is shown.
     */
    private AccountSpec getDisplayAccountSpec() {
        return getTrader().isConsolidated() ? AccountSpec.ALL : getAccountSpec();
    }

    /**
     * Each call clears the models first. With mode 0, true adds the account listener, applies the
     * filter and returns; false clears the filter and removes the listener.
     */
    public void setActive(boolean value) {
        this.active = value;
        models.clear();
        if (PortfolioController.mode == 0) {
            if (value) {
                getTrader().addAccountListener(accountListener);
                summary.applyFilter(this.getDisplayAccountSpec(), netLiquidationKeys, true);
                if (PortfolioController.mode == 0)
                    return;
            }
            summary.clearFilter();
        }
        getTrader().removeAccountListener(accountListener);
    }

    /**
     * Only the first font is used, applied through StringUtils.runLater as a FontApplier task.
     */
    public void onFontChanged(Font font, Font font1) {
        StringUtils.runLater(new FontApplier(this, font));
    }

    /**
     * The pane and both tables get the font so the header rows and data rows match.
     */
    private void applyFont(Font font) {
        this.setFont(font);
        table.setFont(font);
        rowHeader.setFont(font);
    }

    /**
     * Undoes the constructor and setActive: clears the filter, drops both listeners and disposes
     * the models.
     */
    public void deactivate() {
        summary.clearFilter();
        getTrader().removeAccountListener(accountListener);
        getApp().getFontSupport().removeFontListener(this);
        models.dispose();
    }

    // static helper functions

    static boolean isActive(PortfolioTablePane owner) {
        return owner.active;
    }

    static AccountSummaryModel getModels(PortfolioTablePane owner) {
        return owner.models;
    }

    static BasicTable getTable(PortfolioTablePane owner) {
        return owner.table;
    }

    static void resizeTableOf(PortfolioTablePane owner) {
        owner.resizeTable();
    }

    static void applyFontTo(PortfolioTablePane owner, Font font) {
        owner.applyFont(font);
    }

    private final AccountSummaryModel models;
    private final BasicTable table;
    private final BasicTable rowHeader;
    private final AccountFilter summary = new AccountFilter(true, accountGroupPrefix);

    /**
     * Set by setActive; with mode 0, PortfolioUpdateListener drops updates while it is false.
     */
    private boolean active;
    private final AccountListener accountListener = new PortfolioUpdateListener(this);
    private final ChangeListener modelChangeListener = new TextPainter(this);
    private final ChangeListener tableChangeListener = new ColumnModelChangeListener(this);


    /** Lets go of the pane (deactivate). */
    public void dispose() {
        deactivate();
    }
}

/*
 * Header panel above portfolio pages. With scope ALL it shows the account selector, a filter label
 * and, for grouped accounts, three combos choosing how positions are grouped; for other scopes it
 * shows a bold label and the scope name. Combo choices, read from and saved to PortfolioConfig,
 * decide which page type the page manager's navigator shows, and the portfolio filter is active
 * only while the plain portfolio page is chosen. The constructor registers with the config
 * notifier, refresh manager, account manager and selector settings. Tasks and listeners built
 * around this panel reach its private state through the static accessors near the end.
 */
package jclient;

import jalrotor.AccountEvent;
import jalrotor.AccountListener;
import jalrotor.AccountScope;
import jalrotor.AccountView;
import jalrotor.def.AccountSpec;

import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.util.Comparator;
import java.util.Observer;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import feature.selector.SelectorKey;
import feature.selector.SettingsListener;

import ji18n.Language;

import jutils.ListenerProxies;
import jutils.StringUtils;
import jutils.ViewStyle;

import portfolio.PortfolioConfig;
import portfolio.PortfolioModel;
import portfolio.PortfolioPageManager;
import portfolio.PortfolioRowFilter;
import portfolio.PortfolioSupportPage$PortfolioPageType;
import portfolio.SelectorPanel;

import trader.cm.RefreshListener;
import trader.common.Icons;
import trader.common.tag.HeaderTags;

public class PortfolioViewPanel extends JPanel implements RefreshListener {
    /**
     * Localized once per class. The same String instances are added to the combos and later
     * compared with == against the selections, so a combo item must be exactly one of these
     * objects.
     */
    private static String groupByModelLabel = Language.getString("Group_By_Model");
    private static String positionsLabel = Language.getString("Positions");
    private static String modelsByAccountLabel = Language.getString("Models_by_Account");
    private static String accountsLabel = Language.getString("Accounts");
    private static String ungroupedLabel = Language.getString("Ungrouped_Positions");

    /**
     * Each combo holds a grouped label and an alternative; all three share comboListener, attached
     * at the end of the constructor.
     */
    private final ViewSelectorComboBox groupByModelCombo = new ViewSelectorComboBox(new ViewSelectorDelegate(this, null));
    private final AccountView accountView;
    private final ViewSelectorComboBox accountsCombo = new ViewSelectorComboBox(new ViewSelectorDelegate(this, null));
    private final ViewSelectorComboBox modelsByAccountCombo = new ViewSelectorComboBox(new ViewSelectorDelegate(this, null));
    private final PortfolioPageManager pageManager;
    private final PortfolioRowFilter portfolioFilter = new PortfolioFilter(this);
    private final PortfolioRowFilter modelFilter = new ModelFilter(this);
    private final PortfolioRowFilter accountFilter = new AccountFilter(this);
    private final PortfolioRowFilter ungroupedFilter = new UngroupedFilter(this);
    /**
     * Filters shown by the SelectorPanel, ordered by filterComparator. A TreeSet decides
     * duplicates by its comparator, so adding a filter already present changes nothing and
     * repeated adds in updatePageType and setPageType are harmless.
     */
    private final Set activeFilters = new TreeSet(filterComparator);
    private final SettingsListener settingsListener;
    private final java.util.Observer configObserver = new PortfolioConfigObserver(this);
    private AccountListener portfolioEventListener = new PortfolioAccountListener(this);
    private final ActionListener comboListener = new ComboSelectionListener(this);
    private final JLabel titleLabel;
    /**
     * Created during field initialization, before the constructor body, so filterSelector can wrap
     * it first thing.
     */
    protected JComponent filterLabel = createFilterLabel();
    private SelectorPanel filterSelector;
    /**
     * volatile, so a read through isDisposedOf on any thread sees the value dispose wrote.
     */
    private volatile boolean disposed;

    static final Comparator filterComparator = new RowFilterComparator();

    private PortfolioModel getPortfolioModel() {
        return (PortfolioModel) pageManager.getCurrentPage();
    }
    public AccountView getAccountView() {
        return accountView;
    }
    /**
     * Combos are filled and set from the saved config before comboListener is attached, so
     * restoring a selection does not fire it. The ungrouped and portfolio filters are always
     * added; the account filter only when the application supports account filters, and the model
     * filter then only when the grouped account has no models.
     */
    public PortfolioViewPanel(final PortfolioPageManager pageManager) {
        filterSelector = new SelectorPanel(filterLabel, true, activeFilters, Language.getString("portfolio_rows_filter"));
        this.pageManager = pageManager;
        this.groupByModelCombo.addItem(groupByModelLabel);
        this.groupByModelCombo.addItem(ungroupedLabel);
        this.modelsByAccountCombo.addItem(modelsByAccountLabel);
        this.modelsByAccountCombo.addItem(ungroupedLabel);
        this.accountsCombo.addItem(accountsLabel);
        this.accountsCombo.addItem(positionsLabel);
        // the combos start at the choices the settings saved (ungrouped unless they say grouped)
        this.groupByModelCombo.setSelectedItem(getPortfolioConfig().isAccountViewGrouped() ? groupByModelLabel : ungroupedLabel);
        // These config pairings are the same ones setPageType writes back, so a saved choice comes
        // back on the same combo.
        this.modelsByAccountCombo.setSelectedItem(getPortfolioConfig().isGroupViewGrouped() ? modelsByAccountLabel : ungroupedLabel);
        this.accountsCombo.setSelectedItem(getPortfolioConfig().isModelViewGrouped() ? accountsLabel : positionsLabel);
        this.activeFilters.add(this.ungroupedFilter);
        this.activeFilters.add(this.portfolioFilter);

        if (getApplication().supportsAccountFilters()) {
            activeFilters.add(accountFilter);
            if (isEmptyAccountList()) {
                activeFilters.add(modelFilter);
            }
        }
        this.filterSelector.addPropertyChangeListener(new FilterChangeListener(this));
        this.titleLabel = new JLabel(this.pageManager.getCurrentPage().getScope().toString());
        this.accountView = new AccountView(ViewStyle.DEFAULT, getAccountSpec(), true, new AccountSelectionListener(this));
        // The layout is built later by LayoutInitTask, not here.
        this.scheduleInit();
        getPortfolioConfig().getChangeNotifier().addObserver(this.configObserver);
        getApplication().getRefreshManager().getListeners().add(this);
        getApplication().getAccountManager().addAccountListener((AccountListener) ListenerProxies.wrap(getApplication()
                .getAccountManager(), AccountListener.class, this.portfolioEventListener));
        this.settingsListener = new PortfolioSettingsListener(this);
        getApplication().getSelectorSettings().addListener(this.settingsListener);
        this.groupByModelCombo.addActionListener(this.comboListener);
        this.accountsCombo.addActionListener(this.comboListener);
        this.modelsByAccountCombo.addActionListener(this.comboListener);
        // The first refresh is queued on the event thread after every listener is attached.
        StringUtils.runOnEventThread(new InitialRefreshTask(this));
    }
    private static ClientContext getApplication() {
        return ClientContext.getInstance();
    }
    private static AccountSpec getAccountSpec() {
        return getApplication().getAccountManager().getAccountSpec();
    }
    private static PortfolioConfig getPortfolioConfig() {
        return getApplication().getConfig().getUserSettings().getPortfolioConfig();
    }
    /**
     * Grouping is a selector setting of the shared ClientContext, not state of this panel.
     */
    public boolean isGroupingEnabled() {
        return getApplication().getSelectorSettings().isEnabled(SelectorKey.PORTFOLIO_GROUPING);
    }
    public void setGroupingEnabled(final boolean b) {
        getApplication().getSelectorSettings().setEnabled(SelectorKey.PORTFOLIO_GROUPING, b);
    }
    /**
     * Tests the combos in fixed order: model grouping, accounts, models by account. It shows the
     * first grouped page whose combo is allowed and set to its grouped label and drops the
     * portfolio filter; if none match, it shows PortfolioPage and adds the portfolio filter.
     * Example: grouping allowed, no models and not model managed, canGroupByAccount true,
     * accountsCombo on Accounts: the first test fails and the second shows AccountGroupedPage.
     * Both account-related combos lead to AccountGroupedPage.
     */
    private void updatePageType() {
        boolean updateComboVisibility = this.updateComboVisibility();
        // the combo items are the label instances themselves, so identity comparison is used
        if (updateComboVisibility
                && (getAccountSpec().hasModels() || getAccountSpec().isModelManaged())) {
            if (groupByModelLabel == this.groupByModelCombo.getSelectedItem()) {
                this.showPage(PortfolioSupportPage$PortfolioPageType.ModelGroupedPage);
                this.activeFilters.remove(this.portfolioFilter);
                return;
            }
        }
        if (updateComboVisibility
                && getAccountSpec().canGroupByAccount()) {
            if (accountsLabel == this.accountsCombo.getSelectedItem()) {
                this.showPage(PortfolioSupportPage$PortfolioPageType.AccountGroupedPage);
                this.activeFilters.remove(this.portfolioFilter);
                return;
            }
        }
        if (updateComboVisibility
                && getApplication().getAccountManager().supportsModelsByAccount()
                && !getAccountSpec().isModelManaged()) {
            if (modelsByAccountLabel == this.modelsByAccountCombo.getSelectedItem()) {
                this.showPage(PortfolioSupportPage$PortfolioPageType.AccountGroupedPage);
                this.activeFilters.remove(this.portfolioFilter);
                return;
            }
        }
        this.showPage(PortfolioSupportPage$PortfolioPageType.PortfolioPage);
        this.activeFilters.add(this.portfolioFilter);
    }

    /**
     * Sets each combo's visibility and returns whether grouping is allowed at all. The model combo
     * also needs models or model management, the accounts combo canShowAccounts, and the
     * models-by-account combo manager support and a spec that is not model managed.
     */
    private boolean updateComboVisibility() {
        final boolean boolean1 = this.isAccountGroupingAllowed(getAccountSpec());
        groupByModelCombo.setVisible(boolean1
                && (getAccountSpec().hasModels() || getAccountSpec()
                .isModelManaged()));
        accountsCombo.setVisible(boolean1 && getAccountSpec().canShowAccounts());
        final ViewSelectorComboBox modelsByAccountCombo = this.modelsByAccountCombo;
        boolean b2 = false;
        if (boolean1) {
            b2 = false;
            if (getApplication().getAccountManager().supportsModelsByAccount()) {
                if (!getAccountSpec().isModelManaged()) {
                    b2 = true;
                }
            }
        }
        modelsByAccountCombo.setVisible(b2);
        return boolean1;
    }

    /**
     * True only for a grouped account whose registry returns no models from getModels(false); this
     * decides whether modelFilter is active.
     */
    private boolean isEmptyAccountList() {
        return getApplication().getAccountManager().isGroupedAccount() && getApplication().getAccountManager().getModelRegistry().getModels(false).isEmpty();
    }

    /**
     * When grouping is not allowed, the plain portfolio page is shown and the filter set is left
     * as it is; otherwise updatePageType picks the page.
     */
    private void refreshPage() {
        final boolean updateComboVisibility = this.updateComboVisibility();
        this.updateComboVisibility();
        if (!updateComboVisibility) {
            this.showPage(PortfolioSupportPage$PortfolioPageType.PortfolioPage);
            return;
        }
        this.updatePageType();
    }

    private void scheduleInit() {
        StringUtils.runLater(new LayoutInitTask(this));
    }

    private JComponent createFilterLabel() {
        // 11 is SwingConstants.TRAILING, the label's horizontal alignment.
        return new JLabel(Language.getString("Filter"), Icons.FILTER.getIcon(), 11);
    }

    /**
     * Clears and rebuilds the children for the current page scope; refreshLayout revalidates and
     * repaints afterwards.
     */
    private void rebuildLayout() {
        this.removeAll();
        if (this.pageManager.getCurrentPage().getScope().equals(AccountScope.ALL)) {
            // Axis 2 is BoxLayout.LINE_AXIS: selector, glue pushing the rest right, filter label,
            // a 20-pixel gap, then the combos for grouped accounts.
            this.setLayout(new BoxLayout(this, 2));
            this.add(this.accountView);
            this.add(Box.createHorizontalGlue());
            this.add(this.filterLabel);
            this.add(Box.createHorizontalStrut(20));
            if (getApplication().getAccountManager().isGroupedAccount())
                this.add(new ViewSelectorBar(new ViewSelectorComboBox[]{
                        this.groupByModelCombo,
                        this.accountsCombo,
                        this.modelsByAccountCombo
                }));
        } else {
            // Alignment 0 is FlowLayout.LEFT; the zero gaps given here are then set to 5.
            final FlowLayout layout = new FlowLayout(0, 0, 0);
            this.setLayout(layout);
            layout.setVgap(5);
            layout.setHgap(5);
            final JLabel label = new JLabel(HeaderTags.FI.getText());
            // Style 1 is Font.BOLD.
            label.setFont(label.getFont().deriveFont(1));
            this.add(label);
            // The title follows the scope on each rebuild.
            this.titleLabel.setText(this.pageManager.getCurrentPage().getScope().toString());
            this.add(this.titleLabel);
        }
    }

    private boolean isAccountGroupingAllowed(final AccountSpec accountSpec) {
        return getApplication().getSelectorSettings().isEnabled(SelectorKey.PORTFOLIO_GROUPING)
                && !accountSpec.isIndividual();
    }

    /**
     * Handling moves onto the event thread through AccountChangeTask.
     */
    protected void onAccountChanged(final AccountEvent event) {
        StringUtils.runOnEventThread(new AccountChangeTask(this, event));
    }

    /**
     * Unregisters from the refresh manager, config notifier and selector settings and disposes the
     * account view and filter selector; disposed is set last.
     */
    public void dispose() {
        getApplication().getRefreshManager().getListeners().remove(this);
        getPortfolioConfig().getChangeNotifier().removeObserver(this.configObserver);
        getApplication().getSelectorSettings().removeListener(this.settingsListener);
        if (this.accountView != null) {
            this.accountView.dispose();
        }
        if (this.filterSelector != null) {
            this.filterSelector.dispose();
        }
        this.disposed = true;
    }

    /**
     * Visible only when the page's settings ask for the account selector and the application
     * allows it.
     */
    public void updateAccountViewVisibility() {
        boolean boolean1 = this.pageManager.getCurrentPage().getSettings().isAccountSelectorVisible();
        if (boolean1 && ClientContext.getInstance().isAccountSelectorAllowed()) {
            boolean1 = true;
        } else {
            boolean1 = false;
        }

        this.accountView.setVisible(boolean1);
    }

    private void showPage(final PortfolioSupportPage$PortfolioPageType portfolioPageType) {
        this.pageManager.getNavigator().showPage(portfolioPageType);
    }

    @Override
    public void scheduleRefresh() {
        if (this.titleLabel != null) {
            StringUtils.runLater(new TitleRefreshTask(this));
        }
    }

    public void refreshAccounts() {
        this.accountView.refresh();
    }

    /**
     * The filter label shows only for page types that support a filter. For view-selector pages
     * with grouping allowed, the current combo choices are saved to PortfolioConfig. On every page
     * type the model filter then follows isEmptyAccountList.
     */
    public void setPageType(final PortfolioSupportPage$PortfolioPageType portfolioPageType) {
        filterLabel.setVisible(portfolioPageType.supportFilter());
        boolean boolean1;
        if (portfolioPageType.supportViewSelector()) {
            boolean1 = this.updateComboVisibility();
            if (boolean1) {
                getPortfolioConfig().setAccountViewGrouped(this.groupByModelCombo.getSelectedItem() == groupByModelLabel);
                getPortfolioConfig().setModelViewGrouped(this.accountsCombo.getSelectedItem() == accountsLabel);
                getPortfolioConfig().setGroupViewGrouped(this.modelsByAccountCombo.getSelectedItem() == modelsByAccountLabel);
            }
            boolean1 = this.isEmptyAccountList();
        } else {
            boolean1 = this.isEmptyAccountList();
        }
        if (boolean1) this.activeFilters.add(this.modelFilter);
        else activeFilters.remove(modelFilter);
    }

    static PortfolioModel getPortfolioModelOf(PortfolioViewPanel panel) {
        return panel.getPortfolioModel();
    }

    static void refreshStateOf(PortfolioViewPanel panel) {
        panel.updatePageType();
    }
    static void scheduleInitOf(PortfolioViewPanel panel) {
        panel.scheduleInit();
    }

    static boolean isDisposedOf(PortfolioViewPanel panel) {
        return panel.disposed;
    }

    static ClientContext getSharedApplication() {
        return getApplication();
    }

    static PortfolioPageManager pageManagerOf(PortfolioViewPanel panel) {
        return panel.pageManager;
    }

    static AccountView accountViewOf(PortfolioViewPanel panel) {
        return panel.accountView;
    }

    static void showPageOf(PortfolioViewPanel panel, PortfolioSupportPage$PortfolioPageType type) {
        panel.showPage(type);
    }

    static void refreshPageOf(PortfolioViewPanel panel) {
        panel.refreshPage();
    }

    static PortfolioConfig getSharedConfig() {
        return getPortfolioConfig();
    }

    static String getGroupByModelLabel() {
        return groupByModelLabel;
    }

    static String getUngroupedLabel() {
        return ungroupedLabel;
    }

    static ViewSelectorComboBox groupByModelComboOf(PortfolioViewPanel panel) {
        return panel.groupByModelCombo;
    }

    static String getAccountsLabel() {
        return accountsLabel;
    }

    static String getPositionsLabel() {
        return positionsLabel;
    }

    static ViewSelectorComboBox accountsComboOf(PortfolioViewPanel panel) {
        return panel.accountsCombo;
    }

    static String getModelsByAccountLabel() {
        return modelsByAccountLabel;
    }

    static ViewSelectorComboBox modelsByAccountComboOf(PortfolioViewPanel panel) {
        return panel.modelsByAccountCombo;
    }

    static void rebuildLayoutOf(PortfolioViewPanel panel) {
        panel.rebuildLayout();
    }

    static boolean isAccountGroupingAllowedOf(PortfolioViewPanel panel, AccountSpec spec) {
        return panel.isAccountGroupingAllowed(spec);
    }

    static JLabel titleLabelOf(PortfolioViewPanel panel) {
        return panel.titleLabel;
    }

    /** The layout of the page changed: the header is laid out again. */
    public void refreshLayout() {
        rebuildLayout();
        revalidate();
        repaint();
    }

    /** Shows the page that the combos and the account say. */
    public void refresh() {
        refreshPage();
    }
}

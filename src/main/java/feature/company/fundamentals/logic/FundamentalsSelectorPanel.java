/*
 * Drives the fundamentals type selection. A primary combo lists the types of the model's active
 * sections, and the secondary and tertiary combos show the field choices for the chosen type. Each
 * choice is pushed into the model's selection model under FundamentalType.registry. The panel
 * listens to model state and to the "Fundamentals" configuration section, and it owns a contract
 * selector. Static helpers expose its combos and actions to the listener classes in the package.
 */
package feature.company.fundamentals.logic;

import feature.company.fundamentals.ActiveSections;
import feature.company.fundamentals.FundamentalsSection;
import feature.company.fundamentals.types.FieldGroup;
import feature.company.fundamentals.types.FundamentalItem;
import feature.company.fundamentals.types.FundamentalType;
import feature.configure.ConfigSection;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

import jclient.ClientContext;
import jclient.QuoteRecord;

import veldaren.contract.ContractComboBox;

import trader.configuration.NewsConfig;

import twslaunch.trader.common.TraderComponent;

public class FundamentalsSelectorPanel extends JPanel implements TraderComponent {
    private final ContractSelector contractSelector;
    private final SelectorCombo primaryCombo = new SelectorCombo();
    private final SelectorCombo secondaryCombo = new SelectorCombo();
    private final SelectorCombo tertiaryCombo = new SelectorCombo();
    private final FundamentalsContext context;
    /**
     * Detached while refreshSelection rebuilds the primary list, so clearing, adding and
     * reselecting items do not fire it.
     */
    private final ActionListener primaryListener = new SelectorActionListener(this, null);
    private final JPanel selectorPanel;
    /**
     * One listener instance serves both the secondary and the tertiary combo.
     */
    private final ActionListener fieldListener = new FieldActionListener(this, null);
    private final StateListener stateListener = new EventTypeListener(this);
    /**
     * Registered under the "Fundamentals" configuration key in the constructor and removed again
     * in destroy.
     */
    private final NewsConfig configListener = new ConfigurationListener(this);
    private final QuoteRenderer renderer = new SelectorRenderer(this, null);

    public SelectorCombo getSelectorCombo() {
        return primaryCombo;
    }

    public ContractSelector getContractEditor() {
        return contractSelector;
    }

    public void setSelectedType(FundamentalType type) {
        primaryCombo.setSelectedItem(type);
    }

    private static ClientContext settings() {
        return ClientContext.getInstance();
    }

    public FundamentalsSelectorPanel(FundamentalsContext context) {
        super(new BorderLayout());

        this.context = context;
        this.context.getModel().addStateListener(stateListener);

        // Both field combos start hidden. applyFieldType shows them only when the chosen type
        // yields field items.
        tertiaryCombo.setVisible(false);
        tertiaryCombo.addActionListener(fieldListener);
        ContractComboBox.applyDefaultFont((Component) tertiaryCombo);

        secondaryCombo.setVisible(false);
        secondaryCombo.addActionListener(fieldListener);
        ContractComboBox.applyDefaultFont((Component) secondaryCombo);

        // The primary list is built before the contract selector and grid panel exist, so
        // refreshSelection touches only the model and the primary combo.
        initSelection();

        contractSelector = new ContractSelector(context, renderer);

        // ComboGridPanel reads the secondary and tertiary combos through the static getters, so
        // both must be configured before this point.
        selectorPanel = new ComboGridPanel(this);
        add(selectorPanel, BorderLayout.WEST);

        saveConfig(configListener);
    }

    /**
     * Rebuilds the primary combo from the active sections in their order, keeping only types found
     * in the registry and each type once. It then settles on a multi-field type and, when a quote
     * is present, records it in the selection model.
     */
    private void refreshSelection() {
        primaryCombo.removeActionListener(primaryListener);
        try {
            primaryCombo.removeAllItems();
            // Maps each registry type to itself. Removing an entry once it is added means a second
            // section of the same type is skipped.
            Map<FundamentalType, FundamentalType> map = new HashMap<FundamentalType, FundamentalType>();

            for (FundamentalItem item : FundamentalType.registry.getItems()) {
                FundamentalType type = (FundamentalType) item;
                map.put(type, type);
            }

            ActiveSections active = context.getModel().getActiveSections();
            // With no active sections the combo stays empty, and the method returns at the
            // item-count check below.
            if (active != null) {
                for (FundamentalsSection section : active) {
                    FundamentalType type = section.getType();
                    FundamentalType item = (FundamentalType) map.get(type);
                    if (item != null) {
                        primaryCombo.addItem(item);
                        map.remove(type);
                    }
                }
            }

            // There is nothing to select here. The finally block still reattaches the listener.
            if (primaryCombo.getItemCount() == 0) {
                return;
            }

            // keep a multi-field selection, or move to the next multi-field type
            int i = primaryCombo.getSelectedIndex();
            FundamentalType type = (FundamentalType) primaryCombo.getSelectedItem();
            if (!type.isMultiField()) {
                // Example: items [A single-field, B multi-field] with index 0 selected. The loop
                // checks A at i=0, finds B at i=1 and selects index 1.
                for (; i < primaryCombo.getItemCount(); i++) {
                    type = (FundamentalType) primaryCombo.getItemAt(i);
                    if (type.isMultiField()) {
                        primaryCombo.setSelectedIndex(i);
                        break;
                    }
                }
            }
            // For an empty quote the primary combo is hidden and the selection model is left as it
            // was.
            boolean visible = !QuoteRecord.isEmpty(context.getModel().getQuote());
            primaryCombo.setVisible(visible);
            if (!visible) {
                return;
            }
            context.getModel().getSelectionModel().select(FundamentalType.registry, type);
        } finally {
            // This runs on every exit, including the early returns, so the listener is put back
            // after any rebuild.
            primaryCombo.addActionListener(primaryListener);
        }

    }

    private void initSelection() {

        refreshSelection();
    }

    /**
     * Registers the given listener with the client settings for the "Fundamentals" section key.
     * The constructor calls this with configListener.
     */
    private void saveConfig(NewsConfig config) {

        ConfigSection aggregated = settings().getConfiguration().getSection("Fundamentals");
        settings().addConfigListener(aggregated.getKey(), config);
    }

    /**
     * Unregisters the listener from the same section key. destroy calls this, pairing it with
     * saveConfig.
     */
    private void loadConfig(NewsConfig config) {

        ConfigSection aggregated = settings().getConfiguration().getSection("Fundamentals");
        settings().removeConfigListener(aggregated.getKey(), config);
    }

    /**
     * Shows the primary combo only for a quote that is both non-empty and valid. For an empty
     * quote, b is set false without calling isValid.
     */
    public void onEcChanged() {

        QuoteRecord quote = context.getModel().getQuote();

        SelectorCombo combo = this.primaryCombo;
        boolean b = QuoteRecord.isEmpty(quote);
        if (!b) {
            b = quote.isValid();
        } else {
            b = false;
        }
        combo.setVisible(b);
    }

    /**
     * Builds the field items for the chosen type from the model and hides both field combos. It
     * refills them only when there are items. The item is recorded in the selection model in every
     * case, even when the list is empty.
     */
    private void applyFieldType(FundamentalItem item) {

        List<FundamentalItem> list = new SelectionListProvider(context.getModel(), item).createList();
        secondaryCombo.setVisible(false);
        tertiaryCombo.setVisible(false);
        if (!list.isEmpty()) {
            // GROUPED spreads its items over both combos. Any other type fills only the secondary
            // combo.
            if (item == FundamentalType.GROUPED)
                populateLists(list);
            else {
                secondaryCombo.removeAllItems();
                secondaryCombo.setVisible(true);
                // Copies each list item into the secondary combo in list order.
                Iterator iterator = list.iterator();
                do {
                    if (!iterator.hasNext())
                        break;
                    FundamentalItem type1 = (FundamentalItem) iterator.next();
                    secondaryCombo.addItem(type1);
                } while (true);
            }
        }
        context.getModel().getSelectionModel().select(
                FundamentalType.registry,
                item);
    }

    /**
     * Items in the MAIN group go to the secondary combo and all others to the tertiary combo, each
     * keeping list order. Both combos are cleared and shown first, so one may end up visible but
     * empty.
     */
    private void populateLists(List list) {

        secondaryCombo.removeAllItems();
        secondaryCombo.setVisible(true);
        tertiaryCombo.removeAllItems();
        tertiaryCombo.setVisible(true);

        for (FundamentalItem fieldType : (List<FundamentalItem>) list) {
            if (fieldType.getGroup() != FieldGroup.MAIN)
                tertiaryCombo.addItem(fieldType);
            else
                secondaryCombo.addItem(fieldType);
        }

    }

    /**
     * Releases the contract selector and unregisters the configuration listener added in the
     * constructor.
     */
    public void destroy() {

        contractSelector.destroy();
        loadConfig(configListener);
    }

    /**
     * These static accessors let the package's listener and action classes reach the panel's
     * private state.
     */
    static FundamentalsContext getOwner(FundamentalsSelectorPanel panel) {
        return panel.context;
    }

    static void reload(FundamentalsSelectorPanel panel) {
        panel.refreshSelection();
    }

    static SelectorCombo getSecondaryCombo(FundamentalsSelectorPanel panel) {
        return panel.secondaryCombo;
    }

    static SelectorCombo getTertiaryCombo(FundamentalsSelectorPanel panel) {
        return panel.tertiaryCombo;
    }

    static SelectorCombo getPrimaryCombo(FundamentalsSelectorPanel panel) {
        return panel.primaryCombo;
    }

    static void applyFieldType(FundamentalsSelectorPanel panel, FundamentalItem item) {
        panel.applyFieldType(item);
    }
}

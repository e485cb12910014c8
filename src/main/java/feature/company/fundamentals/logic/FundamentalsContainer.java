/*
 * Stacks the fundamentals selector panel above the toolbar, both built on one shared
 * FundamentalsContext, and connects them to the client's selector events. The constructor
 * registers a single listener with the selector events of the ClientContext instance. destroy
 * removes that same listener and then tears down both children, so it must run when the container
 * is discarded. Package-level static helpers hand out the context and client settings.
 */
package feature.company.fundamentals.logic;

import feature.selector.EventListener;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import jclient.ClientContext;

import veldaren.contract.ContractComboBox;

import twslaunch.trader.common.TraderComponent;

public class FundamentalsContainer extends JPanel implements TraderComponent {

    private FundamentalsSelectorPanel selectorPanel;
    private FundamentalsToolbar toolbar;
    private FundamentalsContext context;

    /**
     * Held in a final field because destroy has to remove the exact instance the constructor
     * added.
     */
    private final EventListener listener = new ContainerEventListener(this);

    public SelectorCombo getSelectorCombo() {

        return selectorPanel.getSelectorCombo();
    }

    public ContractComboBox getContractEditor() {

        return selectorPanel.getContractEditor();
    }

    /**
     * The header model is the context's model, so it holds the same state the selector panel and
     * toolbar read.
     */
    public HeaderModel getHeaderModel() {
        return context.getModel();
    }

    public FundamentalsContext getContext() {
        return context;
    }

    public FundamentalsSelectorPanel getSelectorPanel() {
        return selectorPanel;
    }

    public FundamentalsToolbar getToolbar() {
        return toolbar;
    }

    private static ClientContext getConfig() {

        return ClientContext.getInstance();
    }

    public FundamentalsContainer(FundamentalsContext context) {

        setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));

        this.context = context;
        selectorPanel = new FundamentalsSelectorPanel(this.context);
        toolbar = new FundamentalsToolbar(this.context);
        add(selectorPanel);
        add(toolbar);

        // Registered last, after both children exist, so any event delivered afterwards finds them
        // built.
        getConfig().getSelectorEvents().addListener(listener);
    }

    public void destroy() {

        getConfig().getSelectorEvents().removeListener(listener);
        selectorPanel.destroy();
        toolbar.destroy();
    }

    static FundamentalsContext contextOf(FundamentalsContainer container) {
        return container.context;
    }

    static ClientContext settings() {
        return getConfig();
    }
}

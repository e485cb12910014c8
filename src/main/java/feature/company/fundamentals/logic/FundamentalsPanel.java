/*
 * Horizontal panel that holds the button bar of a ButtonsController and keeps it in step with the
 * controller's current record. State events from the owner's controller arrive through
 * stateListener. Type 1 moves the ButtonsRegistry registration from the old record to the new one,
 * and every event then refreshes the buttons and expands or collapses the bar. Expanding schedules
 * applyTrader on the event dispatch thread, and applyTrader fires event 80 when the controller
 * accepts the record. destroy removes the listener, the registration and the button controller.
 */
package feature.company.fundamentals.logic;

import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import feature.mdbuttons.ButtonsBar;
import feature.mdbuttons.ButtonsController;
import feature.mdbuttons.ButtonsListener;
import feature.mdbuttons.ButtonsRegistry;

import jclient.Record;

import twslaunch.trader.common.Destroyable;

public class FundamentalsPanel extends JPanel implements Destroyable {

    private final FundamentalsOwner owner;

    private final ButtonsListener buttonListener = new ButtonEventListener(this);

    private final ButtonsController tradeButtons;

    private final ButtonsBar tradeBar;

    /**
     * The record currently registered with ButtonsRegistry, or null when none is registered. It is
     * the only record that destroy unregisters.
     */
    private Record selectedTrader;

    private MouseListener mouseListener;

    private void applyTrader(Record trader) {
        FundamentalsController controller = owner.getController();
        // Event 80 fires only when changeRecord returns true, so a call that returns false fires
        // nothing.
        if (controller.changeRecord(trader)) {
            controller = owner.getController();
            controller.fireEvent(80);
        }
    }

    private final StateListener stateListener = new StateEventListener(this);

    private void onStateEvent(StateEvent event) {
        if (event.getType() == 1) {
            Record trader = owner.getController().getRecord();
            if (selectedTrader != null) {
                // The check compares object identity, so only a different record object is
                // unregistered first, while the same object is simply registered again below.
                if (selectedTrader != trader) {
                    ButtonsRegistry.unregister(selectedTrader, buttonListener);
                }
            }
            selectedTrader = trader;
            if (selectedTrader != null) {
                ButtonsRegistry.register(selectedTrader, buttonListener);
            }
            refresh(owner.getController().getRecord());
        } else {
            refresh(owner.getController().getRecord());
        }
    }

    private void refresh(Record trader) {
        // The expanded flag is read before setRecord so that it describes the bar as it was before
        // the new record.
        boolean ob_expanded = tradeButtons.isExpanded();

        tradeButtons.setRecord(trader, true);

        boolean tb_expanded = tradeBar.hasButtons();

        boolean masked = tradeBar.hasContent();

        // For example, a bar that now has buttons but was not expanded expands; a bar with no
        // buttons and no content that was expanded collapses; in every other case nothing changes.
        if (tb_expanded || masked) {
            if (!ob_expanded) {
                expandPanel(trader);
            }
        } else if (ob_expanded) {
            collapsePanel();
        }
    }

    private void expandPanel(Record trader) {
        tradeButtons.setExpanded(true);

        // Clearing the preferred size lets the bar size itself from its new content before
        // revalidate.
        tradeBar.setPreferredSize(null);
        tradeBar.revalidate();

        // applyTrader runs later on the event dispatch thread, after the events already queued,
        // including this expansion.
        SwingUtilities.invokeLater(new ApplyTraderTask(this, trader));
    }

    private void collapsePanel() {
        tradeButtons.setExpanded(false);
    }

    /**
     * Reports whether the bar has content, not the ButtonsController expanded flag that refresh
     * compares against.
     */
    public boolean isExpanded() {
        return tradeBar.hasContent();
    }

    @Override
    public void destroy() {
        removeMouseListener(mouseListener);

        // Removes the listener added in the constructor so that the controller stops calling back
        // into this panel.
        owner.getController().removeListener(stateListener);

        if (selectedTrader != null) {
            ButtonsRegistry.unregister(selectedTrader, buttonListener);
            selectedTrader = null;
        }

        tradeButtons.destroy();
    }

    public FundamentalsPanel(FundamentalsOwner owner) {
        super();
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

        this.owner = owner;

        tradeButtons = new ButtonsController(false, false);

        tradeBar = tradeButtons.getBar();
        tradeBar.setBorder(BorderFactory.createEmptyBorder(0, 0, 4, 0));

        add(tradeBar);

        tradeBar.setOpaque(false);

        setOpaque(false);

        // The listener is registered last, because its events call refresh, and refresh needs
        // tradeButtons and tradeBar to exist already.
        owner.getController().addListener(stateListener);
    }

    // Entry points for the helper classes of this panel.
    static void runApplyTrader(FundamentalsPanel panel, Record trader) {
        panel.applyTrader(trader);
    }

    static void dispatchStateEvent(FundamentalsPanel panel, StateEvent event) {
        panel.onStateEvent(event);
    }

    static FundamentalsOwner getOwner(FundamentalsPanel panel) {
        return panel.owner;
    }
}

/*
 * Shows the current quote's title, a summary button and a card area that holds either the value
 * labels or the permissions panel. It follows the model through a state listener. On a quote
 * change it sets the title, tints the labels background for delayed or frozen data, and picks a
 * card. Card switches are scheduled with a delay rather than applied at once. Static helpers let
 * the listener and action classes reach its parts.
 */
package feature.company.fundamentals.logic;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.event.MouseListener;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

import jclient.QuoteRecord;
import jclient.TopView;
import jclient.record.RecordUtils;

import jtoolbar.ToolbarButton;

import jutils.ColorUtils;

import trader.common.IconKeys;
import trader.common.tag.Tags;

import twslaunch.jutils.thread.Scheduler;

public class FundamentalsToolbar extends JPanel {
    private static final String GO_TO_SUMMARY_COMMAND = "Go_To_Fundamentals_Summary";
    /**
     * These two names register the cards in cardPanel and are passed to CardSwitcher to show them.
     */
    private static final String PERMISSIONS_CARD = "md_permissions";
    private static final String LABELS_CARD = "md_labels";

    private final FundamentalsContext context;
    private final TitleLabel titleLabel;
    private final InfoLabel textLabel;
    private final InfoLabel absoluteLabel;
    private final InfoLabel percentLabel;
    private final FundamentalsPanel permissionsPanel;
    private final ToolbarButton summaryButton;
    private final JPanel labelsPanel;
    private final JPanel cardPanel;

    /**
     * Field initializers run before the constructor body, so this action and these listeners exist
     * before they are attached.
     */
    private final Action goToSummaryAction = new GoToSummaryAction(this);
    private final MouseListener titleMouseListener = new TitleMouseListener(this);
    private final StateListener stateListener = new ToolbarStateListener(this);

    public FundamentalsToolbar(FundamentalsContext context) {
        super();
        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        this.context = context;
        this.context.getModel().addStateListener(stateListener);

        this.titleLabel = new TitleLabel(this.context);
        this.titleLabel.initialize();
        this.titleLabel.addMouseListener(titleMouseListener);

        // The text label is a ValueLabel that also receives the toolbar. The absolute and percent
        // labels are plain InfoLabels that differ only by formatter.
        this.textLabel = new ValueLabel(this, this.context, new TextFormatter());
        this.absoluteLabel = new InfoLabel(this.context, new AbsoluteValueFormatter());
        this.percentLabel = new InfoLabel(this.context, new PercentChangeFormatter());
        this.summaryButton = new ToolbarButton(
                this.goToSummaryAction,
                IconKeys.FUNDAMENTALS_SUMMARY.getIcon(),
                GO_TO_SUMMARY_COMMAND);
        // The button starts disabled. Focus is turned off on both the toolbar button and its inner
        // button, so clicking does not take keyboard focus.
        this.summaryButton.setEnabled(false);
        this.summaryButton.setFocusable(false);
        this.summaryButton.getButton().setFocusable(false);
        this.permissionsPanel = new FundamentalsPanel(this.context);
        this.labelsPanel = new JPanel();
        // Axis value 2 is BoxLayout.LINE_AXIS, so the three labels sit in a row with 6-pixel gaps
        // and a 5-pixel trailing gap.
        this.labelsPanel.setLayout(new BoxLayout(this.labelsPanel, 2));
        this.labelsPanel.add(this.textLabel);
        this.labelsPanel.add(Box.createHorizontalStrut(6));
        this.labelsPanel.add(this.absoluteLabel);
        this.labelsPanel.add(Box.createHorizontalStrut(6));
        this.labelsPanel.add(this.percentLabel);
        this.labelsPanel.add(Box.createHorizontalStrut(5));
        // CardLayout shows the first card added, so the labels card is visible until the first
        // scheduled switch.
        this.cardPanel = new JPanel(new CardLayout());
        this.cardPanel.add(this.labelsPanel, LABELS_CARD);
        this.cardPanel.add(this.permissionsPanel, PERMISSIONS_CARD);

        JPanel panel = new JPanel(new BorderLayout());
        panel.add(this.cardPanel, BorderLayout.EAST);
        // Keeps the current minimum width but sets the minimum height to 21 pixels.
        panel.setMinimumSize(new Dimension(panel.getMinimumSize().width, 21));
        JPanel panel1 = new JPanel();
        panel1.setLayout(new BoxLayout(panel1, 2));
        panel1.add(this.summaryButton);
        panel1.add(Box.createHorizontalStrut(3));
        panel1.add(this.titleLabel);
        // The button and title sit on the left. Glue pushes the card area to the right edge,
        // followed by a 5-pixel margin.
        add(panel1);
        add(Box.createHorizontalGlue());
        add(panel);
        add(Box.createHorizontalStrut(5));
    }

    /**
     * There are three cases. An empty quote clears the title, an invalid quote also clears it, and
     * a valid quote shows its contract description as both text and tooltip. The background and
     * card are refreshed in every case.
     */
    public void onEcChanged() {

        QuoteRecord contract = this.context.getModel().getQuote();
        if (!QuoteRecord.isEmpty(contract)) {
            if (!contract.isValid()) {
                this.titleLabel.setText(null);
                this.titleLabel.setToolTipText(null);
                updateBackground();
                updateCard();
                return;
            }
            String title = contract.getContract().getDescription();
            this.titleLabel.setText(title);
            this.titleLabel.setToolTipText(title);
        } else {
            this.titleLabel.setText(null);
            this.titleLabel.setToolTipText(null);
        }
        updateBackground();
        updateCard();
    }

    /**
     * Releases the permissions panel.
     */
    public void destroy() {

        this.permissionsPanel.destroy();
    }

    /**
     * Replaces the title text with the stocks-only text and leaves the tooltip as it was.
     */
    public void onlyAvailableForStocks() {

        this.titleLabel.setText(Tags.STOCKS_ONLY.getText());
    }

    /**
     * Starts from the toolbar's own background so repeated calls do not stack tints. Delayed data
     * takes precedence over frozen data when both are reported.
     */
    private void updateBackground() {

        this.labelsPanel.setBackground(super.getBackground());

        QuoteRecord contract = this.context.getModel().getQuote();
        if (contract.getMarketData().hasDelayedData())
            this.labelsPanel.setBackground(ColorUtils.toDelayedColor(this.labelsPanel.getBackground()));
        else if (contract.getMarketData().hasFrozenData())
            this.labelsPanel.setBackground(ColorUtils.toFrozenColor(this.labelsPanel.getBackground()));
    }

    /**
     * The switch runs later through Scheduler with a delay of 300. Several quick calls each
     * schedule their own switch, and the last one to run decides the visible card.
     */
    private void switchCard(String card) {

        Scheduler.schedule(300, new CardSwitcher(this, card));
    }

    /**
     * Permission holds if the quote has the REGULAR or FROZEN top view, or has delayed market
     * data. Without permission the permissions card is shown. With it, the labels card is shown
     * unless the permissions panel is expanded, in which case the permissions card stays.
     */
    private void updateCard() {

        boolean permission = RecordUtils.hasPermission(this.context.getModel().getQuote(), TopView.REGULAR);
        if (!permission)
            permission = RecordUtils.hasPermission(this.context.getModel().getQuote(), TopView.FROZEN);
        if (!permission)
            permission = this.context.getModel().getQuote().getMarketData().hasDelayedData();

        if (!permission) {
            switchCard(PERMISSIONS_CARD);
            return;
        }

        if (!this.permissionsPanel.isExpanded()) {
            switchCard(LABELS_CARD);
            return;
        }
        switchCard(PERMISSIONS_CARD);
    }

    /**
     * These static accessors give package classes such as the listeners and the card switcher
     * access to private parts.
     */
    static FundamentalsContext getContext(FundamentalsToolbar toolbar) {
        return toolbar.context;
    }

    static TitleLabel getTitleLabel(FundamentalsToolbar toolbar) {
        return toolbar.titleLabel;
    }

    static ToolbarButton getSummaryButton(FundamentalsToolbar toolbar) {
        return toolbar.summaryButton;
    }

    static void switchCard(FundamentalsToolbar toolbar, String card) {
        toolbar.switchCard(card);
    }

    static void updateCard(FundamentalsToolbar toolbar) {
        toolbar.updateCard();
    }

    static void updateBackground(FundamentalsToolbar toolbar) {
        toolbar.updateBackground();
    }

    static JPanel getCardPanel(FundamentalsToolbar toolbar) {
        return toolbar.cardPanel;
    }
}

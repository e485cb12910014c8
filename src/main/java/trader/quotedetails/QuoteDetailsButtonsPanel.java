/*
 * Transparent panel holding market data buttons for the model's selected quote, visible only while
 * that quote has managed or price buttons. It listens to the shared model: on each data update it
 * moves its access listener from the previous quote to the new one, then recomputes visibility.
 * Showing the panel clears the button panel's preferred size and queues a SelectRowTask on the
 * event thread. destroy undoes the constructor's registrations and disposes the buttons, so it
 * must run when the view goes away.
 */
package trader.quotedetails;

import feature.mdbuttons.AccessListener;
import feature.mdbuttons.AccessNotifier;
import feature.mdbuttons.MarketDataButtonPanel;
import feature.mdbuttons.MarketDataButtons;

import java.awt.event.MouseListener;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jclient.Record;

import twslaunch.trader.common.Destroyable;

/**
 * Buttons view for quote details view
 */
public class QuoteDetailsButtonsPanel extends JPanel implements Destroyable
{

	/**
	 * Back reference
	 */
	private final QuoteDetailsContext context;
	
	/**
	 * Buttons panel 
	 */
	private final MarketDataButtons buttons;
	
	/**
	 * Buttons panel view
	 */
	private final MarketDataButtonPanel buttonPanel;
	
	/**
	 * Registered with AccessNotifier for currentContract only, and moved when the selected quote
	 * changes.
	 */
	private final AccessListener buttonListener = new AccessLevelListener(this);
	
	/**
	 * Quote whose access changes are followed; null before the first data update and after
	 * destroy.
	 */
	private Record currentContract;
	
	private QuoteDetailsSelectionSource selectionSource;

	private MouseListener mouseHandler;
	
	public QuoteDetailsButtonsPanel(QuoteDetailsContext context)
	{
		this.context = context;
		
		buttons = new MarketDataButtons(false, false);

		buttonPanel = buttons.getPanel();
		add(buttonPanel);
		
		buttonPanel.setOpaque(false);
		setOpaque(false);
		// Stays hidden until updateButtons finds buttons to show.
		setVisible(false);
		
		mouseHandler = new ButtonsPanelPopupListener(this);
		addMouseListener(mouseHandler);
		
		// modelListener is declared below, but as a field initializer it is already set when the
		// constructor body runs.
		this.context.getModel().addListener(modelListener);
	}

	private final QuoteDetailsListener modelListener = new ButtonsPanelEventListener(this);
	
	public void destroy()
	{
		removeMouseListener(mouseHandler);
		
		context.getModel().removeListener(modelListener);
		
		if (currentContract != null) {
			AccessNotifier.removeListener(currentContract, buttonListener);
			currentContract = null;
		}
		
		buttons.dispose();
	}
	
	public void setSelectionSource(QuoteDetailsSelectionSource selectionSource)
	{
		this.selectionSource = selectionSource;
	}
	
	/**
	 * Quotes the model does not list are ignored; otherwise a refresh event is fired through the
	 * model.
	 */
	private void requestRefresh(Record contract)
	{
		QuoteDetailsModel model = context.getModel();
		if (!model.isListed(contract)) {
			return;
		}

		context.getModel().fire(QuoteDetailsEvent.EVENT_REFRESH);
	}

	private void onModelEvent(QuoteDetailsEvent event)
	{
		if (event.getType() == QuoteDetailsEvent.EVENT_DATA_UPDATED)
		{
			Record contract = context.getModel().getSelectedQuote();
			
			// Identity comparison: the old registration is removed only when a different quote
			// object is selected.
			if (currentContract != null && currentContract != contract) {
				AccessNotifier.removeListener(currentContract, buttonListener);
			}
			currentContract = contract;
			
			if (currentContract != null) {
				AccessNotifier.addListener(currentContract, buttonListener);
			}
		}
		// Runs for every event type, not only data updates, so refresh, focus and hide events also
		// re-evaluate the buttons.
		updateButtons(context.getModel().getSelectedQuote());
	}
	
	private void updateButtons(Record contract)
	{
		// Holds whether the panel was shown before the update; show and hide run only on a
		// transition, e.g. shown before and no buttons now hides it, shown before with buttons
		// leaves it alone.
		boolean changed = buttons.isShown();
		
		buttons.update(contract, true);
		
		boolean managedBy    = buttonPanel.hasManagedButtons();
		boolean priceTaskUsed = buttonPanel.hasPriceButtons();
		boolean visible = managedBy || priceTaskUsed;
		
		if (visible) {
			if (!changed) {
				showPanel(contract);
			}
		}
		else if (changed) {
			hidePanel();
		}
	}


	private void showPanel(Record contract)
	{
		setVisible(true);
		buttons.setShown(true);
		buttonPanel.setPreferredSize(null);
		buttonPanel.revalidate();
		// Deferred to a later event-thread turn, after the revalidation above.
		SwingUtilities.invokeLater(new SelectRowTask(this, contract));
	}

	private void hidePanel()
	{
		setVisible(false);
		buttons.setShown(false);
	}

	/**
	 * Wrappers
	 */
	static void invokeOnModelEvent(QuoteDetailsButtonsPanel panel, QuoteDetailsEvent event)
	{
		panel.onModelEvent(event);
	}
	
	static void invokeRequestRefresh(QuoteDetailsButtonsPanel panel, Record contract)
	{
		panel.requestRefresh(contract);
	}
	
	static QuoteDetailsSelectionSource getSelectionSource(QuoteDetailsButtonsPanel panel)
	{
		return panel.selectionSource;
	}
	
	static QuoteDetailsContext getContext(QuoteDetailsButtonsPanel panel)
	{
		return panel.context;
	}

	/**
	 * Same as invokeOnModelEvent.
	 */
	static void handleEvent(QuoteDetailsButtonsPanel panel, QuoteDetailsEvent event)
	{
		panel.onModelEvent(event);
	}

	static QuoteDetailsPopupMenu getPopupMenu(QuoteDetailsButtonsPanel panel)
	{
		return QuoteDetailsPopupMenu.of(panel.selectionSource);
	}
	
}

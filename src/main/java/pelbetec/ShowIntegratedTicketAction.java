/*
 * Hotkey action in trading mode that opens the integrated ticket for the selection. performAction
 * builds a new IntegratedTicketHandler bound to this action and runs it through invokeForSelection
 * on the source component. It is enabled when the selection supports the integrated ticket
 * capability. The visibility check gets false as its condition when the context is the integrated
 * ticket quote table itself.
 */
package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.ClientConfig;

import pelbetec.selection.Context;

import ji18n.Language;

import feature.selector.SelectorDefaults;
import feature.selector.SelectorRoute;
import trader.common.action.ActionDescriptor;
import trader.common.tag.HeaderTags;
import pelbetec.selection.Capability;
import pelbetec.selection.RatiosListener;
import pelbetec.selection.SelectionAware;
import pelbetec.selection.SelectionUtils;

/**
 * Show Integrated Ticket hotkey action<br><br>
 */
public class ShowIntegratedTicketAction extends HotkeyAction implements SelectionAware {
	private static final long serialVersionUID = 1L;

	public static final String integratedTicketKey = "Show_Integrated_Ticket";
	/**
	 * The title comes from the text key above, while the descriptor is named by the header tag.
	 */
	public static final ActionDescriptor integratedTicketAction = new ActionDescriptor(ShowIntegratedTicketAction.class, HeaderTags.integratedTicket);

	@Override
	public String getTitle() {
		return Language.getText(integratedTicketKey);
	}

	@Override
	public SelectorRoute getSelector() {
		return SelectorDefaults.integratedTicket;
	}

	public ShowIntegratedTicketAction() {
		super(integratedTicketKey, ApplicationMode.TRADING);
	}

	/**
	 * Handles integrated ticket action
	 * @see pelbetec.HotkeyAction#performAction(jclient.ClientConfig, java.awt.Component)
	 */
	@Override
	public void performAction(ClientConfig engine, Component source) throws HotkeyException {
		// A new handler is made per invocation, holding a reference back to this action.
		invokeForSelection(source, new IntegratedTicketHandler(this));
	}

	@Override
	public boolean isEnabled(RatiosListener context) {
		return SelectionUtils.supports(context.getSelection(), Capability.integratedTicket);
	}

	@Override
	public boolean isVisible(RatiosListener context) {
		// Within the integrated ticket quote table, the condition passed to the visibility check
		// is false.
		return SelectionUtils.checkVisible(this, context.getContext() != Context.INTEGRATED_TICKET_QUOTE_TABLE, context);
	}

  /** Makes the ticker menu items of this action. */
  public static final ActionFactory FACTORY = new ActionFactory(ShowIntegratedTicketAction::new);
}

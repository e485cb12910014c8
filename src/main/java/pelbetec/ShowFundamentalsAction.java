/*
 * Hotkey action that shows the fundamentals panels in financial-data mode. Three panel instances
 * are built once when the class loads and kept in a fixed static array. performAction passes that
 * array with the source component to showPanels. Enablement depends on whether the listener's
 * items support the fundamentals capability, and visibility on whether the context can show
 * fundamentals.
 */
package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.ClientConfig;

import trader.common.action.ActionDescriptor;
import trader.common.tag.HeaderTags;
import pelbetec.selection.Capability;
import pelbetec.selection.RatiosListener;
import pelbetec.selection.SelectionAware;
import pelbetec.selection.SelectionUtils;

/**
 * Show Fundamentals hotkey action<br><br>
 */
public class ShowFundamentalsAction extends HotkeyAction implements SelectionAware{
	public static final ActionDescriptor fundamentalsAction = new ActionDescriptor(ShowFundamentalsAction.class, HeaderTags.fundamentals);
	
    @Override
    public String getTitle() {
		return HeaderTags.showFundamentals.getLabel();
	}
    
    public ShowFundamentalsAction() {
		super(HeaderTags.showFundamentals, true,ApplicationMode.FINANCIAL_DATA);
	}
	private static final FirstPanel firstPanel = new FundamentalsFirstPanel();
	private static final MouseHandler secondPanel = new FundamentalsMouseHandler();
	private static final ThirdPanel thirdPanel = new FundamentalsThirdPanel();
	/**
	 * The array order is first panel, mouse handler, third panel, and showPanels receives them in
	 * that order; every instance of this action shares these objects.
	 */
	private static final FundamentalsPanel[] panels = new FundamentalsPanel[]{firstPanel, secondPanel, thirdPanel};
		
	/**
	 * Handles "fundamentals" action
	 * @see pelbetec.HotkeyAction#performAction(jclient.ClientConfig, java.awt.Component)
	 */
    @Override
	public void performAction(ClientConfig engine, Component source) throws HotkeyException {
    	// The engine argument is not used; only the source component and the shared panels are
    	// passed on.
    	showPanels(source, panels);
	}
	
    @Override
	public boolean isEnabled(RatiosListener context) {
		// Checks the listener's items rather than its selection against the fundamentals
		// capability.
		return SelectionUtils.supportsItems(context.getItems(), Capability.fundamentals);
	}

    @Override
	public boolean isVisible(RatiosListener context) {
		return context.getContext().canShowFundamentals();
	}

  /** Makes the ticker menu items of this action. */
  public static final ActionFactory FACTORY = new ActionFactory(ShowFundamentalsAction::new);
}

/*
 * Hotkey action that opens details for the current selection in financial-data mode. performAction
 * looks up the hotkey handler of the source component and passes it, together with one shared
 * static selection handler, to the selection dispatcher for that component. If no handler is
 * found, it only logs an error. isEnabled and isVisible let menus decide, from the listener's
 * selection and context, whether to offer the action. The visibility check gets false as its
 * condition when the context is the spread trader.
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
import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.HeaderTags;
import pelbetec.selection.RatiosListener;
import pelbetec.selection.SelectionAware;
import pelbetec.selection.SelectionDispatcher;
import pelbetec.selection.SelectionHandler;
import pelbetec.selection.SelectionUtils;
import jutils.StringUtils;

/**
 * Show Details hotkey action<br><br>
 */
public class ShowDetailsAction extends HotkeyAction implements SelectionAware {
	private static final long serialVersionUID = 1L;
	public static final String detailsKey = HeaderTags.showDetailsKey.getKey();
	public static final ActionDescriptor detailsAction = new ActionDescriptor(ShowDetailsAction.class, HeaderTags.details);
	/**
	 * One handler instance is shared by every ShowDetailsAction, since it is static and final.
	 */
	private static final SelectionHandler detailsHandler = new DetailsSelectionHandler();
	
    @Override
    public String getTitle() {
		return Language.getText(detailsKey);
	}
    
    @Override
    public SelectorRoute getSelector() {
		return SelectorDefaults.details;
	}
    
    public ShowDetailsAction() {
    	super(detailsKey, true, ApplicationMode.FINANCIAL_DATA);
    }
    
    /**
	 * Handles "details" action
	 * @see pelbetec.HotkeyAction#performAction(jclient.ClientConfig, java.awt.Component)
	 */
    @Override
	public void performAction(ClientConfig engine, Component source) throws HotkeyException {
        HotkeyHandler bh = getHotkeyHandler(source);
        if(bh != null) {
        	// The dispatcher is looked up per source component, so the same shared handler serves
        	// whichever component fired the hotkey.
        	SelectionDispatcher.forComponent(source).dispatch(bh, detailsHandler);
        }  else {
        	StringUtils.logError("can't find hotkey handler for [" + source + "}");
        }
	}
	
    @Override
	public boolean isEnabled(RatiosListener context) {
		// Enabled only when the listener's current selection passes the validity check; nothing
		// else about the context is consulted.
		return SelectionUtils.isValidSelection(context.getSelection());
	}

    @Override
	public boolean isVisible(RatiosListener context) {
		return SelectionUtils.checkVisible(this, context.getContext() != Context.SPREAD_TRADER, context);
	}

  /** Makes the ticker menu items of this action. */
  public static final ActionFactory FACTORY = new ActionFactory(ShowDetailsAction::new);
}

/*
 * Builds the close and config actions for one quote details view, each bound to the workspace
 * hotkey manager and to the view's facade. It keeps them in a map so callers can fetch an action
 * by its class.
 */
package trader.quotedetails;

import java.util.HashMap;
import java.util.Map;

import jclient.ClientConfig;

import pelbetec.HotkeyMgr;

import trader.action.TagAction;

/**
 * Actions bundle for quote details view
 */
public class QuoteDetailsActions
{

	private final QuoteDetailsContext context;
	
	private final TagAction configAction;
	private final TagAction closeAction;
	
	public TagAction getConfigAction()
	{
		return configAction;
	}
	
	public TagAction getCloseAction()
	{
		return closeAction;
	}

	private QuoteDetailsContext getContext()
	{
		return context;
	}

	private HotkeyMgr getHotkeyMgr()
	{
		return ClientConfig.instance().getWorkspace().getSettings().getHotkeySettings().getHotkeyMgr();
	}

	/**
	 * Keyed by action class; getAction returns null for any class not put here in the constructor.
	 */
	private final Map actionsByClass = new HashMap();
	
	public static Class[] actionClasses = {
		QuoteDetailsConfigAction.class,
	};
	
	public QuoteDetailsActions(QuoteDetailsContext context)
	{
		this.context = context;
		// The hotkey manager is looked up through the workspace settings on each call, so those
		// settings must be in place before this constructor runs.
		closeAction  = QuoteDetailsCloseAction.createItem(getHotkeyMgr(), getContext().getFacade());
		configAction = QuoteDetailsConfigAction.createItem(getHotkeyMgr(), getContext().getFacade());
		
		actionsByClass.put(QuoteDetailsCloseAction.class, closeAction);
		actionsByClass.put(QuoteDetailsConfigAction.class, configAction);
	}
	
	public Object getAction(Class actionClass)
	{
		return actionsByClass.get(actionClass);
	}
	
}

/*
 * Hotkey action that reloads the preferences and opens the configurator at the feature node.
 * performAction marks the context busy around the reload. It then finds the node's path, expands
 * it in the main frame, and prepares and shows the node's last child, if any, before the node
 * itself. If no path is found, it logs an error and stops before touching the configurator.
 */
package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.ClientConfig;

import feature.configure.ConfigNode;
import feature.configure.Configurator;
import feature.configure.plugins.generic.GenericNodes;
import trader.common.tag.Tag;
import trader.common.tag.HeaderTags;
import jutils.StringUtils;

/**
 * Show Feature selection dialog hotkey action<br><br>
 */
public class ShowFeatureSelector extends HotkeyAction {
	private static final long serialVersionUID = 1L;
	public static final Tag featureKey = HeaderTags.featureSelector;

    @Override
    public String getTitle() {
		return featureKey.getLabel();
	}
    
    /**
     * Resolved on each call from the current context's preferences, not cached.
     */
    protected static Configurator getConfigurator() {
		return context().getPreferences().getEditor();
	}

	public ShowFeatureSelector() {
		super(featureKey, ApplicationMode.FINANCIAL_DATA);
	}
	
    /**
	 * @see pelbetec.HotkeyAction#performAction(jclient.ClientConfig, java.awt.Component)
	 */
    @Override
	public void performAction(ClientConfig engine, Component source) {
		context().setBusy(true);
		// The reload runs before the path lookup, so the lookup below works on the freshly loaded
		// preferences.
		context().getPreferences().reload();
		context().setBusy(false);
		
		// locate the feature node
		String futurePath = context().getPreferences().findPath(GenericNodes.featureNode);
		// A missing or textless path ends the action here, so getNode is never reached without a
		// path.
		if(!StringUtils.hasText(futurePath)) {
			StringUtils.logError("Can't find path for " + GenericNodes.featureNode + " sub-node");
			return;
		} else {
			context().getPreferences().expandPath(futurePath, ClientConfig.getMainFrame());
		}
		
    	ConfigNode future = context().getPreferences().getNode(futurePath);
		// the last child is handled before the node itself
		if(future.getChildCount() > 0) {
			// Index getChildCount()-1 is the last child, e.g. with 3 children it is index 2.
			ConfigNode first = (ConfigNode)future.getChildAt(future.getChildCount()-1);
			getConfigurator().prepareNode(first);
			getConfigurator().showNode(first);
		}
		// The node itself is prepared and shown after its last child, so it is the one handled
		// last.
		getConfigurator().prepareNode(future);
		getConfigurator().showNode(future);
	}
}

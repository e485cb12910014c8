/*
 * Hotkey action in financial-data mode that runs a new MutualFundsHandler, bound to this action,
 * through createMarginHandler for the source component; its title is the mutual funds tag's label.
 */
package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.ClientConfig;

import trader.common.tag.Tag;
import trader.common.tag.HeaderTags;

/**
 * Show Mutual Funds hotkey action
 */
public class ShowMutualFundsAction extends HotkeyAction {
	public static final Tag mutualFundsKey = HeaderTags.mutualFunds;
    
    @Override
    public String getTitle() {
		return mutualFundsKey.getLabel();
	}

    public ShowMutualFundsAction() {
		// The same tag is passed as both of the first two constructor arguments.
		super(mutualFundsKey, mutualFundsKey, ApplicationMode.FINANCIAL_DATA);
	}
	
    /**
	 * @see pelbetec.HotkeyAction#performAction(jclient.ClientConfig, java.awt.Component)
	 */
    @Override
	public void performAction(ClientConfig engine, Component source) throws HotkeyException {
    	createMarginHandler(source, new MutualFundsHandler(this));
	}
}

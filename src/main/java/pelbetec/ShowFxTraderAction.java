/*
 * Hotkey action that shows the FX trader in financial-data mode through a static call that needs
 * neither the engine nor the source component.
 */
package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.ClientConfig;

import ji18n.Language;

import feature.fx.FxTrader;
import pelbetec.selection.RatiosListener;
import pelbetec.selection.SelectionAware;

/**
 * Show FX Trader hotkey action<br><br>
 */
public class ShowFxTraderAction extends HotkeyAction implements SelectionAware {
	private static final long serialVersionUID = 1L;

	/**
	 * Serves both as the text key for the title and as the action key given to the constructor.
	 */
	public static final String fxTraderKey = "Show_FX_Trader";
    
    @Override
    public String getTitle() {
		return Language.getText(fxTraderKey);
	}
    
    public ShowFxTraderAction() {
		super(fxTraderKey, true, ApplicationMode.FINANCIAL_DATA);
	}

    /**
	 * Handles fx trader action
	 * @see pelbetec.HotkeyAction#performAction(jclient.ClientConfig, java.awt.Component)
	 */
    @Override
	public void performAction(ClientConfig engine, Component source) throws HotkeyException {
    	FxTrader.show();
	}
	
    @Override
	public boolean isEnabled(RatiosListener context) {
		// Always enabled and always visible, whatever the selection or context holds, so menus
		// offer it everywhere.
		return true;
	}

    @Override
	public boolean isVisible(RatiosListener context) {
		return true;
	}
}

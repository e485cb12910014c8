/*
 * Hotkey action, available in trading mode, that builds a new index trader and opens it as a page
 * through the engine's page opener; it is always enabled and visible.
 */
package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.ClientConfig;

import ji18n.Language;

import jbasket.IndexTraderSupport;
import pelbetec.selection.RatiosListener;
import pelbetec.selection.SelectionAware;

/**
 * Show Index hotkey action<br><br>
 */
public class ShowIndexAction extends HotkeyAction implements SelectionAware {
	private static final long serialVersionUID = 1L;
	/**
	 * Serves as the text key for the title and as the action key given to the constructor.
	 */
	public static final String indexKey = "Show_IndexTrader";
    
    @Override
    public String getTitle() {
		return Language.getText(indexKey);
	}
	
	public ShowIndexAction() {
		super(indexKey, true, ApplicationMode.TRADING);
	}
	
    /**
	 * @see pelbetec.HotkeyAction#performAction(jclient.ClientConfig, java.awt.Component)
	 */
    @Override
	public void performAction(ClientConfig engine, Component source) throws HotkeyException {
        // A fresh index trader is created on each call rather than reused.
        engine.getPageOpener().openPage(IndexTraderSupport.createIndexTrader());
	}
	
    @Override
	public boolean isEnabled(RatiosListener context) {
		return true;
	}

    @Override
	public boolean isVisible(RatiosListener context) {
		return true;
	}
}

/*
 * Hotkey action that opens a market scanner tab, either in a new window or in the tab window of
 * the source component. performAction first checks the scanner permission. When allowed, it builds
 * new scanner content and a tab, adds the tab first in the chosen window and, for display mode 0,
 * sets the default window size and packs the window. When not allowed, it shows an informational
 * dialog with HTML text whose hyperlink events go to a ScannerLinkListener bound to this action.
 */
package pelbetec;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JOptionPane;
import javax.swing.JTextPane;

import jclient.ApplicationMode;
import jclient.ClientConfig;
import jclient.LayoutDefaults;

import ji18n.Language;

import belvalio.ScannerContent;

import scanner.ScannerTab;
import trader.common.ComponentUtils;
import trader.common.tag.HeaderTags;
import trader.tab.PlacementStrategy;
import trader.tab.TabWindow;
import pelbetec.selection.RatiosListener;
import pelbetec.selection.SelectionAware;

/**
 * Show Market Scanner hotkey action 
 */
public class ShowMarketScannerAction extends HotkeyAction implements SelectionAware {
	public static final String marketScannerKey = "Show_Market_Scanner";
	/**
	 * Size given to the window factory only when a new window is created; a window found from the
	 * source is not given it.
	 */
	private static final Dimension defaultSize = new Dimension(1024, 768);
   
	@Override
	public String getTitle() {
    	return Language.getText(marketScannerKey);
    }

	/**
	 * Set once in the constructor; it picks a new window or the source's window on every call.
	 */
	private boolean m_newWindow;
    
	public ShowMarketScannerAction(boolean newWindow) {
		super(marketScannerKey, true, ApplicationMode.FINANCIAL_DATA);
		m_newWindow = newWindow;
	}
	
	/**
	 * @see pelbetec.HotkeyAction#performAction(jclient.ClientConfig, java.awt.Component)
	 */
    @Override
	public void performAction(ClientConfig engine, Component source) {
		if (engine.getPermissions().isScannerAllowed()) {
			ScannerContent content = new ScannerContent();
			ScannerTab tab = new ScannerTab(content, false);
			// With m_newWindow false, the tab goes to the window that getTabWindow finds for the
			// source.
			final TabWindow marketScannerWindow = m_newWindow ? context().getWindowFactory().createWindow(tab, defaultSize)
					: getTabWindow(source);
			marketScannerWindow.addTab(tab, PlacementStrategy.FIRST);

			// Only a window in display mode 0 is sized to the default layout size and then packed,
			// in that order.
			if (marketScannerWindow.getDisplayMode() == 0) {
				marketScannerWindow.setSize(LayoutDefaults.defaultWindowSize);
				marketScannerWindow.pack(); 
			}
		} else {
			JTextPane pane = new JTextPane();
			pane.setEditable(false);
			// The HTML content type lets the disabled text carry hyperlinks, which the listener
			// added below receives.
			pane.setContentType("text/html");
			pane.setBackground(ComponentUtils.getPanelBackground());
			pane.setText(HeaderTags.scannerDisabled.getLabel());
			pane.addHyperlinkListener(new ScannerLinkListener(this));
			JOptionPane.showMessageDialog(ClientConfig.getMainFrame(), pane,
					Language.getText("Disabled_Functionality"), JOptionPane.INFORMATION_MESSAGE);
		}
	}
	
    @Override
	public boolean isEnabled(RatiosListener context) {
		return true;
	}

    @Override
	public boolean isVisible(RatiosListener context) {
		// Visible only in contexts that can host tabs, while it is always enabled.
		return context.getContext().isTabable();
	}
}

/*
 * A close-style action that shows the "Market_Value" dialog through the client's dialog manager.
 * The dialog is parented to the JFrame enclosing the owning panel's content component. The key and
 * settings go unchanged to the superclass.
 */
package portfolio;

import java.awt.event.ActionEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import jclient.ClientConfig;
import trader.action.CloseAction;
import trader.common.PanelSettings;

class MarketValueAction extends CloseAction {
    final MarketValuePanel owner;

    MarketValueAction( MarketValuePanel plt, String key, PanelSettings orderEntryPanelConfig ) {
        super( key, orderEntryPanelConfig );
        this.owner = plt;
    }

    public void actionPerformed( ActionEvent e ) {
        ClientConfig.getInstance().getDialogs().show("Market_Value",
                (JFrame) SwingUtilities.getAncestorOfClass(JFrame.class, MarketValuePanel.getContentComponent(owner)));
    }
}

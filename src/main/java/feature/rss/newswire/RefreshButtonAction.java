/*
 * Action behind the browser panel's refresh button. Creating the button stores it on the owning
 * panel and returns that stored button. Performing the action asks the panel's helper to refresh
 * the panel's content using the panel's current filter.
 */
package feature.rss.newswire;

import java.awt.event.ActionEvent;

import javax.swing.JButton;

import trader.action.CloseAction;

class RefreshButtonAction extends CloseAction
{
    final NewswireBrowserPanel owner;

    public void actionPerformed(ActionEvent actionevent)
    {
        NewswireBrowserPanel.helperOf( owner).refresh( owner.getContent(), NewswireBrowserPanel.filterOf( owner));
    }

    public JButton createButton()
    {
        NewswireBrowserPanel.setRefreshButton( owner, super.createButton());
        return NewswireBrowserPanel.refreshButtonOf( owner);
    }

    RefreshButtonAction(NewswireBrowserPanel browser)
    {
        owner = browser;
    }
}

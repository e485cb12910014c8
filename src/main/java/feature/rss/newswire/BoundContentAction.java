package feature.rss.newswire;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import belvalio.AbstractContent;

import jclient.ClientConfig;

import trader.tab.TabFilter;
import trader.tab.Tabable;

/**
 * The content button of a newswire panel shown beside other content: brings the tab of that
 * content to the front.
 */
class BoundContentAction extends AbstractAction
{
    final NewswireBrowserPanel owner;

    BoundContentAction(NewswireBrowserPanel owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e)
    {
        final AbstractContent content = NewswireBrowserPanel.boundContentOf(owner);
        Tabable tab = ClientConfig.getInstance().getTabManager().slotsOf(new TabFilter() {
            public boolean matches(Tabable tabable)
            {
                return tabable.getContent() == content;
            }
        });
        if (tab != null)
        {
            tab.activate();
        }
    }
}

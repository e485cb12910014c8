package feature.rss.newswire;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import trader.configuration.data.QuoteElement;

import jclient.Record;

import veldaren.contract.ContractComboBox;

/**
 * A contract chosen in the page's contract box becomes the page's contract.
 */
class InstallListenersTask implements ActionListener
{
    final NewswireBrowserPanel owner;
    final ContractComboBox box;

    InstallListenersTask(NewswireBrowserPanel owner, ContractComboBox box)
    {
        this.owner = owner;
        this.box = box;
    }

    public void actionPerformed(ActionEvent e)
    {
        Object selected = box.getSelectedItem();
        if (selected instanceof QuoteElement && ((QuoteElement) selected).getRecord() != null
                && !owner.getFeed().contains(((QuoteElement) selected).getRecord()))
        {
            owner.onRecordsSelected(new Record[] { ((QuoteElement) selected).getRecord() });
        }
    }
}

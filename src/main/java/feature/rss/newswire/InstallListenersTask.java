package feature.rss.newswire;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import trader.configuration.data.QuoteElement;

import jclient.Record;

import veldaren.contract.ContractComboBox;
import veldaren.contract.ContractEditorComponent;

/**
 * A contract chosen in the page's contract box becomes the page's contract; a symbol typed in its
 * text field (Enter) is looked up and becomes it, an unknown one changes nothing.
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
        String text = ((ContractEditorComponent) box.getEditor()).getInputText().trim();
        if (e.getSource() != box && !text.isEmpty())
        {
            owner.getNewsTransferHandler().followSymbol(text);
            return;
        }
        Object selected = box.getSelectedItem();
        if (selected instanceof QuoteElement && ((QuoteElement) selected).getRecord() != null
                && !owner.getFeed().contains(((QuoteElement) selected).getRecord()))
        {
            owner.onRecordsSelected(new Record[] { ((QuoteElement) selected).getRecord() });
        }
    }
}

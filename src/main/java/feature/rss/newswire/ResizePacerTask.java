package feature.rss.newswire;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

import veldaren.contract.ContractComboBox;

/**
 * After an edit in the contract box, the box is laid out again with the panel's title once the
 * edit is through.
 */
class ResizePacerTask implements ActionListener
{
    final NewswireBrowserPanel owner;
    final ContractComboBox box;

    ResizePacerTask(NewswireBrowserPanel owner, ContractComboBox box)
    {
        this.owner = owner;
        this.box = box;
    }

    public void actionPerformed(ActionEvent e)
    {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                box.revalidate();
                owner.refreshTitle();
            }
        });
    }
}

/*
 * Shows one list entry for each open newswire page in a scrolling list. The list model is filled
 * from NewswirePanel.getOpenPanels() when the panel is built, and emptied and filled again on each
 * refresh.
 */
package feature.rss.newswire;

import java.awt.BorderLayout;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Lists the open newswire pages; refresh() lists them anew.
 */
class NewswireTabPanel extends JPanel
{
    private final DefaultListModel entries = new DefaultListModel();

    NewswireTabPanel()
    {
        super(new BorderLayout());
        add(new JScrollPane(new JList(entries)), BorderLayout.CENTER);
        refresh();
    }

    void refresh()
    {
        // Clearing first means pages closed since the last refresh drop out of the list.
        entries.clear();
        for (Iterator i = NewswirePanel.getOpenPanels().iterator(); i.hasNext();)
        {
            entries.addElement(new TabableNewswireEntry(this, (NewswirePanel) i.next()));
        }
    }
}

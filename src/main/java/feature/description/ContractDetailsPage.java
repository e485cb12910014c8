package feature.description;

import java.awt.BorderLayout;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import jclient.ClientConfig;
import jclient.LayoutDefaults;
import jclient.Record;
import jclient.page.NamedPage;

import trader.common.tag.Tag;
import trader.tab.PlainTab;
import trader.tab.TabPanel;
import trader.tab.TabWindow;
import trader.tab.TransientContent;

/**
 * The contract details page: the description of the first contract it is opened for in the
 * primary view and, when it is opened for two, the second beside it in the secondary view.
 */
public class ContractDetailsPage extends NamedPage
{
  public ContractDetailsPage(Tag tag)
  {
    super(tag);
  }

  /** An HTML view of a description. */
  static class DetailPane extends JEditorPane implements DetailViewManager.DetailView
  {
    DetailPane()
    {
      super("text/html", "");
      setEditable(false);
    }

    public void display(String html)
    {
      setText(html);
      setCaretPosition(0);
    }
  }

  public TabWindow open(ClientConfig config, Record[] contracts)
  {
    DetailPane primary = new DetailPane();
    DetailPane secondary = new DetailPane();
    JScrollPane second = new JScrollPane(secondary);
    second.setVisible(contracts.length > 1);
    secondary.setVisible(contracts.length > 1);
    TabPanel panel = new TabPanel(new BorderLayout());
    JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(primary), second);
    // the two contracts share the window
    split.setResizeWeight(0.5);
    panel.add(split, BorderLayout.CENTER);
    DetailViewManager manager = new DetailViewManager(primary, secondary);
    TabWindow window = config.getTabManager().createPageSized(new PlainTab(new TransientContent(), getTitle(contracts), panel),
        LayoutDefaults.defaultWindowSize);
    if (contracts.length > 0)
      manager.show(contracts[0], true);
    if (contracts.length > 1)
      manager.refresh(contracts[1], true);
    return window;
  }
}

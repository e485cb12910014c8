package feature.combo.neutral;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JMenuItem;

import jclient.ClientConfig;
import jclient.ComboHost;
import jclient.Record;
import jclient.page.Page;

import trader.common.tag.HeaderTags;

/**
 * The item that builds a neutral combo (the selected contract hedged against its underlying).
 */
public class NeutralComboItems
{
  /** A neutral combo needs a resolved contract that has an underlying. */
  public static boolean isAvailable(Record record)
  {
    return !Record.isPlaceholder(record) && record.getUnderlyingConid() != 0;
  }

  /** The item: it opens the combo page for the selected contract (the host, when given, gets it). */
  public static JMenuItem createItem(final ComboHost host)
  {
    return new JMenuItem(new AbstractAction(HeaderTags.NEUTRAL_COMBO.getText())
    {
      public void actionPerformed(ActionEvent e)
      {
        Record record = ClientConfig.getInstance().getTickerSelection().getSelectedRecord();
        if (!isAvailable(record))
          return;
        if (host != null)
          host.addCombo(record);
        else
          ClientConfig.getInstance().getPageOpener().openPage(Page.COMBO_FACTOR, new Record[] { record });
      }
    });
  }
}

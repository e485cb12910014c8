package pelbetec.selection;

import java.awt.Component;
import java.awt.Window;

import javax.swing.SwingUtilities;

import belvalio.WindowGroup;

import feature.group.GroupSelectionItem;

import jclient.Record;

/**
 * A contract selected in a component: it carries the component's window and link group.
 */
public class SelectableItem extends GroupSelectionItem
{
  public SelectableItem(Record record, Object extra, SelectionProvider provider, Component where)
  {
    super(record, extra, WindowGroup.of(where), windowOf(where), provider);
  }

  private static Window windowOf(Component c)
  {
    return c == null ? null : c instanceof Window ? (Window)c : SwingUtilities.getWindowAncestor(c);
  }
}

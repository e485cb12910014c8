package pelbetec.selection;

import java.awt.Component;

import jclient.Record;

/**
 * Builds the selectable items of a selection made in a component.
 */
public class SelectionFactory
{
  /** The item of the record (with its extra data, null for none) selected through the provider in the component. */
  public static SelectableItem[] createItems(Record record, Object extra, SelectionProvider provider, Component where)
  {
    return new SelectableItem[] { new SelectableItem(record, extra, provider, where) };
  }
}

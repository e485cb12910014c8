package feature.rss;

import java.awt.event.MouseEvent;

import feature.rss.newswire.NewswireTableModel;

/**
 * An entry of the newswire table, which handles the clicks on its cells.
 */
public interface IEventEntry
{
  /** The columns of the newswire table that an entry handles itself. */
  enum Column
  {
    CONTENT
  }

  /** A click on the entry's cell in the column. */
  void onClick(MouseEvent event, NewswireTableModel tableModel, Column column);
}

package jclient.popup;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.SwingUtilities;

/**
 * Lays a popup out again (later, on the event thread) when the font or look of its menu changes.
 */
class RefreshHost implements PropertyChangeListener
{
  final MenuRefresher owner;

  RefreshHost(MenuRefresher owner) {
    this.owner = owner;
  }

  public void propertyChange(PropertyChangeEvent event) {
    SwingUtilities.invokeLater(new OwnerRefreshRunnable(this));
  }
}

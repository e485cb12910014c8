package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Switches the time stamp tooltip setting of the TimeStampMenuItem on or off.
 */
class RatiosListener implements ActionListener
{
  final TimeStampMenuItem owner;

  RatiosListener(TimeStampMenuItem owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    TimeStampMenuItem.setShown(owner, !TimeStampMenuItem.isShown(owner));
  }
}

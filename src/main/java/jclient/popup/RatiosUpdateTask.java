package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Switches the volume tooltip setting of the VolumeMenuItem on or off.
 */
class RatiosUpdateTask implements ActionListener
{
  final VolumeMenuItem owner;

  RatiosUpdateTask(VolumeMenuItem owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    VolumeMenuItem.setShown(owner, !VolumeMenuItem.isShown(owner));
  }
}

package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jclient.ClientConfig;

/**
 * Chooses the price tags of a radio item: the alternate tags for the reversed item.
 */
class TagRadioActionListener implements ActionListener
{
  final TagRadioMenuItem owner;

  TagRadioActionListener(TagRadioMenuItem owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    ClientConfig.instance().settings().displaySettings().setAlternateTag(TagRadioMenuItem.isReversed(owner));
  }
}

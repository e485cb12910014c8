/*
 * Each action event received calls advance() on the SelectionFadeThread passed to the constructor.
 */
package veldaren.plaf;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder implements ActionListener {
  final SelectionFadeThread owner;

  ActionForwarder(SelectionFadeThread owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    owner.advance();
  }
}

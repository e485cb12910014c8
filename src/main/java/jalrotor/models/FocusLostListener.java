/*
 * When its component loses focus, has CreateModelDialog copy the name into the description;
 * gaining focus does nothing.
 */
package jalrotor.models;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class FocusLostListener implements FocusListener {
  final CreateModelDialog owner;

  FocusLostListener(CreateModelDialog owner) {
    this.owner = owner;
  }

  public void focusGained(FocusEvent evt) {
  }

  public void focusLost(FocusEvent evt) {
    CreateModelDialog.copyNameToDescription(owner);
  }
}

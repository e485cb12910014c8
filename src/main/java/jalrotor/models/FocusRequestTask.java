/*
 * Runnable that moves keyboard focus to the CreateModelDialog's description field.
 */
package jalrotor.models;

class FocusRequestTask implements Runnable {
  final CreateModelDialog owner;

  FocusRequestTask(CreateModelDialog owner) {
    this.owner = owner;
  }

  public void run() {
    CreateModelDialog.getDescriptionField(owner).requestFocus();
  }
}

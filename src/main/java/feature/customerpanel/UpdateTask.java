package feature.customerpanel;

/**
 * Asks for the default entries when there are none (or when told to), then refills the panels.
 */
class UpdateTask implements Runnable
{
  final CustomerPanelController owner;
  final boolean empty;

  UpdateTask(CustomerPanelController controller, boolean empty)
  {
    owner = controller;
    this.empty = empty;
  }

  public void run() { CustomerPanelController.subscribeOf(owner, empty); }
}

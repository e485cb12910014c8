package feature.customerpanel;

/**
 * The transfer model of the customer panels: entries dropped on a panel or chosen elsewhere are
 * added to the controller's entries.
 */
public class TransferModel
{
  private final CustomerPanelController m_controller;

  TransferModel(CustomerPanelController controller)
  {
    m_controller = controller;
  }

  public CustomerPanelController getController() { return m_controller; }

  /** Adds the entry unless an equal one is there. */
  public void add(QuoteUpdateListener item)
  {
    ListOfCustomerItem items = CustomerPanelController.itemsOf(m_controller);
    if (!items.contains(item))
      items.add(item);
  }


  private boolean m_refreshQueued;

  /** Refills the panels once the running work is done (once for the entries added meanwhile). */
  public synchronized void refreshLater()
  {
    if (m_refreshQueued)
      return;
    m_refreshQueued = true;
    jutils.StringUtils.invokeLater(() -> {
      synchronized (this) {
        m_refreshQueued = false;
      }
      m_controller.refreshPanels();
    });
  }
}

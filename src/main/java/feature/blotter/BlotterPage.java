package feature.blotter;

import jclient.ClientConfig;

/**
 * The blotter page of an account and destination.
 */
public class BlotterPage extends BlotterTab
{
  private final BlotterController m_controller;

  public BlotterPage(BlotterContent content)
  {
    this(content, new BlotterView(content));
  }

  private BlotterPage(BlotterContent content, BlotterView view)
  {
    super(content, view);
    m_controller = new BlotterController(view);
  }

  public BlotterController getController()
  {
    return m_controller;
  }

  /** A closed page stops following the orders and leaves the blotter manager. */
  @Override
  public void onClose()
  {
    m_controller.getView().dispose();
    ClientConfig.getInstance().getFeatureManager().getBlotterManager().unregister(this);
  }
}

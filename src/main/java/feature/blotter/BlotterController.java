package feature.blotter;

/**
 * Drives a blotter page's view.
 */
public class BlotterController
{
  private final BlotterView m_view;

  public BlotterController(BlotterView view)
  {
    m_view = view;
  }

  public BlotterView getView()
  {
    return m_view;
  }
}

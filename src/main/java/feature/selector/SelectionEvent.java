package feature.selector;

/**
 * A feature's selection changed: its route and whether it is on now.
 */
public class SelectionEvent
{
  private final SelectorRoute m_route;
  private final boolean m_selected;

  public SelectionEvent(SelectorRoute route, boolean selected)
  {
    m_route = route;
    m_selected = selected;
  }

  public SelectorRoute getRoute() { return m_route; }

  public boolean isSelected() { return m_selected; }
}

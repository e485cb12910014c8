package veldaren;

import java.awt.Component;

import javax.swing.JSplitPane;

import belvalio.StatefulComponent;

/**
 * A split pane of a page's main view and its activity view. Its divider position is kept from one
 * window to the next (per kind of owner).
 */
public class ActivitySplitPane extends JSplitPane implements StatefulComponent
{
  private static final java.util.Map<Class<?>, Integer> s_dividers = new java.util.concurrent.ConcurrentHashMap<Class<?>, Integer>();

  private final Class<?> m_ownerType;

  /**
   * @param owner the page that shows the pane
   * @param orientation JSplitPane.VERTICAL_SPLIT (0) or HORIZONTAL_SPLIT (1)
   * @param fixed the pane that keeps its size when the split pane is resized: 0 the first, 1 the second
   */
  public ActivitySplitPane(Object owner, int orientation, Component first, Component second, int fixed)
  {
    super(orientation, true, first, second);
    m_ownerType = owner.getClass();
    setResizeWeight(fixed == 0 ? 0 : 1);
  }

  public void loadState()
  {
    Integer divider = s_dividers.get(m_ownerType);
    if (divider != null)
      setDividerLocation(divider.intValue());
  }

  public void saveState()
  {
    s_dividers.put(m_ownerType, Integer.valueOf(getDividerLocation()));
  }
}

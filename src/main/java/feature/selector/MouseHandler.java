package feature.selector;

import java.awt.event.MouseEvent;

/**
 * How a click on a feature's entry of the selector list switches the feature: a feature without a
 * handler switches on a click on its check box only.
 */
public class MouseHandler
{
  private static final MouseHandler SINGLE_CLICK = new MouseHandler(1);
  private static final MouseHandler DOUBLE_CLICK = new MouseHandler(2);

  private final int m_clicks;

  private MouseHandler(int clicks)
  {
    m_clicks = clicks;
  }

  /** Switches the feature on a click anywhere on its entry. */
  public static MouseHandler a() { return SINGLE_CLICK; }

  /** Switches the feature on a double click on its entry only. */
  public static MouseHandler b() { return DOUBLE_CLICK; }

  /** Whether the click switches the feature. */
  public boolean switches(MouseEvent event) { return event.getClickCount() == m_clicks; }
}

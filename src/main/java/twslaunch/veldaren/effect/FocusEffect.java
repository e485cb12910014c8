package twslaunch.veldaren.effect;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * The focus effect of the text components: a component is repainted when it gains or loses the
 * focus, so that its focus look shows at once. One listener serves every component.
 */
public class FocusEffect implements FocusListener
{
  private static final FocusEffect INSTANCE = new FocusEffect();

  /** The shared listener; the same instance each time, so that it can be removed again. */
  public static FocusListener focusListener() { return INSTANCE; }

  public void focusGained(FocusEvent e) { repaint(e); }

  public void focusLost(FocusEvent e) { repaint(e); }

  private static void repaint(FocusEvent e)
  {
    Component c = e.getComponent();
    if (c != null)
      c.repaint();
  }
}

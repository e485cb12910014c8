package feature.demo;

import java.awt.Component;
import java.util.EnumSet;
import java.util.Set;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import ji18n.Language;

import jutils.StringUtils;

/**
 * The demo notices of the session.
 */
public class DemoSupport
{
  private final Popups popups = new Popups();

  public Popups ab() { return popups; }

  /** Shows each notice once a session, over the component. */
  public static class Popups
  {
    private final Set<DemoPopup> shown = EnumSet.noneOf(DemoPopup.class);

    public void a(final DemoPopup popup, final Component owner, Class source)
    {
      synchronized (this) {
        if (!shown.add(popup))
          return;
      }
      StringUtils.log("demo notice " + popup + " from " + source.getName());
      SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(owner, Language.get("Demo_" + popup.name()), Language.get("Demo"),
          JOptionPane.INFORMATION_MESSAGE));
    }
  }


  /** The trading penalty of the session: the session's configuration flags "Qd.p.c", "Qd.p.d", "Qd.p.e". */
  public jfix.SessionConfig.Penalty p() { return jclient.ClientConfig.getInstance().ue().penalty("Qd.p"); }
}

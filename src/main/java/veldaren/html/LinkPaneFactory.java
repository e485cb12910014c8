package veldaren.html;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextPane;
import javax.swing.event.HyperlinkEvent;

/**
 * Makes text panes that show a text as one link: a click on it runs the action.
 */
public class LinkPaneFactory
{
  private static final LinkPaneFactory INSTANCE = new LinkPaneFactory();

  public static LinkPaneFactory getInstance()
  {
    return INSTANCE;
  }

  /** underlined: the link is drawn underlined (else plain, in the link colour). */
  public JTextPane createLinkPane(final String text, final ActionListener action, boolean underlined)
  {
    final JTextPane pane = new JTextPane();
    pane.setContentType("text/html");
    pane.setEditable(false);
    pane.setOpaque(false);
    pane.setText("<html><a href=\"link\"" + (underlined ? "" : " style=\"text-decoration:none\"") + ">"
        + text.replace("&", "&amp;").replace("<", "&lt;") + "</a></html>");
    pane.addHyperlinkListener(e -> {
      if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
        action.actionPerformed(new ActionEvent(pane, ActionEvent.ACTION_PERFORMED, text));
    });
    return pane;
  }
}

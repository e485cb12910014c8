package feature.selector.menu;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import ji18n.Language;

import twslaunch.trader.common.BrowserLauncher;

/**
 * A note with a link to a page: the link opens the page in the browser, OK closes the note and
 * tells the listener.
 */
public class LinkDialog extends JDialog
{
  /** Told when the note is closed. */
  public interface CloseListener
  {
    void onClosed();
  }

  private LinkDialog(Frame owner, String message, String title, String linkText, final String url, boolean modal, final CloseListener listener)
  {
    super(owner, title, modal);
    JTextArea text = new JTextArea(message);
    text.setEditable(false);
    text.setOpaque(false);
    text.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    JButton link = new JButton(linkText);
    link.setBorderPainted(false);
    link.addActionListener(e -> BrowserLauncher.open(url));
    JButton ok = new JButton(Language.get("OK"));
    ok.addActionListener(e -> dispose());
    addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosed(java.awt.event.WindowEvent e) {
        if (listener != null)
          listener.onClosed();
      }
    });
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(ok);
    getContentPane().add(text, BorderLayout.NORTH);
    getContentPane().add(link, BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    pack();
    setLocationRelativeTo(owner);
  }

  /** Shows the note; a modal one returns when it is closed. */
  public static void show(Frame owner, String message, String title, String linkText, String url, boolean modal, CloseListener listener)
  {
    new LinkDialog(owner, message, title, linkText, url, modal, listener).setVisible(true);
  }
}

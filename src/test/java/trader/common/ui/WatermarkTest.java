package trader.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;

import belvalio.WindowConfiguration;
import belvalio.WindowGroup;

import jclient.ClientConfig;
import jclient.MessageOverlay;

import trader.common.tag.HeaderTags;
import trader.quotedetails.QuoteDetailsContent;
import trader.tab.TabWindow;

import twslaunch.Program;

/**
 * A restored quote details window that is still empty shows the watermark of its link group; when
 * the window moves to another group the watermark goes, and the one of the new group shows.
 */
public class WatermarkTest
{
  @Test
  public void theWatermarkOfAnEmptyWindowFollowsItsLinkGroup() throws Exception {
    File dir = Program.newSettingsDir();
    ClientConfig first = Program.start(dir);
    Program.onEdt(() -> {
      WindowConfiguration wc = first.getWindowsSettings().getWindow("MainFrame", "16");
      wc.setX(100);
      wc.setY(60);
      wc.setWidth(400);
      wc.setHeight(200);
      wc.setWindowGroup(WindowGroup.GROUP_4);
      wc.setContent(new QuoteDetailsContent(true));
      wc.setVisible(true);
    });
    Program.stop(first);

    ClientConfig config = Program.start(dir);
    // the window of group 4 shows the linked watermark
    Program.waitFor(() -> overlayWindow() != null && HeaderTags.LINKED_WATERMARK.getText().equals(messageOf(overlayOf(overlayWindow()))));
    TabWindow window = Program.onEdt(() -> overlayWindow());
    assertEquals(WindowGroup.GROUP_4, Program.onEdt(() -> window.getWindowGroup()));
    MessageOverlay linked = Program.onEdt(() -> overlayOf(window));
    assertTrue(Program.onEdt(() -> linked.isShowing()));

    Program.onEdt(() -> window.setWindowGroup(WindowGroup.GROUP_NONE));
    Program.waitFor(() -> overlayOf(window) != null && overlayOf(window) != linked);
    MessageOverlay unlinked = Program.onEdt(() -> overlayOf(window));
    assertNotSame(linked, unlinked);
    assertTrue(Program.onEdt(() -> linked.getParent() == null));
    assertTrue(Program.onEdt(() -> unlinked.isShowing()));
    assertEquals(HeaderTags.UNLINKED_WATERMARK.getText(), messageOf(unlinked));

    Program.stop(config);
  }

  /** The window whose root pane shows a watermark; null for none. */
  private static TabWindow overlayWindow() {
    for (Window w : Window.getWindows())
      if (w instanceof TabWindow && w.isShowing() && overlayOf((TabWindow)w) != null)
        return (TabWindow)w;
    return null;
  }

  private static MessageOverlay overlayOf(TabWindow window) {
    for (Component c : window.getRootPane().getLayeredPane().getComponents())
      if (c instanceof MessageOverlay)
        return (MessageOverlay)c;
    return null;
  }

  /** The text that the overlay shows. */
  private static String messageOf(MessageOverlay overlay) {
    try {
      Field message = MessageOverlay.class.getDeclaredField("message");
      message.setAccessible(true);
      return (String)message.get(overlay);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}

/*
 * Opens one blotter page through the tab manager in a 500 by 300 frame, then drives closing and
 * deleting it on the event thread while the test thread answers each confirmation box. Cancel and
 * no each leave the page count at 1, and yes takes it to 0. A null slot then makes
 * createPageInSlot return null and hand its message to the handler's onError.
 */
package trader.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Dimension;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

import feature.blotter.BlotterContent;
import feature.blotter.BlotterPage;

import jclient.ClientConfig;
import jclient.TabPageFrame;

import twslaunch.Program;

/**
 * A page opened through the window manager shows in a tabbed frame; closing and deleting it ask
 * first, and only a yes removes it; with no slot the error goes to the caller's handler.
 */
public class TabPagesTest
{
  @Test
  public void aPageShowsInATabbedFrameAndGoesOnlyWhenTheUserSaysSo() throws Exception {
    ClientConfig config = Program.start(Program.newSettingsDir());
    BlotterPage page = Program.onEdt(() -> new BlotterPage(new BlotterContent("U1", null, null)));
    TabPageFrame frame = Program.onEdt(() -> config.getTabManager().createPageSized(page, new Dimension(500, 300)));
    Program.waitFor(() -> frame.isShowing() && frame.getPageCount() == 1);
    assertSame(page, Program.onEdt(() -> frame.getSelectedTab()));
    assertSame(frame, Program.onEdt(() -> page.getFrame()));
    assertEquals(new Dimension(500, 300), Program.onEdt(() -> frame.getSize()));

    // invokeLater, not onEdt, because closePage waits on a modal box: invokeAndWait would block
    // the test thread before answer could reply.
    SwingUtilities.invokeLater(() -> frame.closePage(page));
    Program.answer(JOptionPane.CANCEL_OPTION);
    assertEquals(1, (int)Program.onEdt(() -> frame.getPageCount()));

    SwingUtilities.invokeLater(() -> frame.deletePage(page));
    Program.answer(JOptionPane.NO_OPTION);
    assertEquals(1, (int)Program.onEdt(() -> frame.getPageCount()));

    SwingUtilities.invokeLater(() -> frame.deletePage(page));
    Program.answer(JOptionPane.YES_OPTION);
    // Waits, since the page goes only after the yes lets deletePage go on.
    Program.waitFor(() -> frame.getPageCount() == 0);
    // With its only page deleted, no frame of that page class is left.
    assertNull(Program.onEdt(() -> config.getTabManager().getFrameByClass(BlotterPage.class)));

    AtomicReference<String> error = new AtomicReference<String>();
    TabSelectionHandler handler = new NoOpSelectionHandler() {
      public void onError(String message) { error.set(message); }
    };
    // The page is reused here; the null slot alone makes the call fail.
    assertNull(Program.onEdt(() -> config.getTabManager().createPageInSlot(null, page, handler, null)));
    assertEquals("Error: no available slots", error.get());
  }
}

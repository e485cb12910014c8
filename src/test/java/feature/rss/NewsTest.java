/*
 * Runs the client's news features end to end against a local TradingServer. Each test goes through
 * start, which starts the server and the client on a settings directory and waits until the client
 * is connected and has headlines. The test then drives Swing on the event thread through
 * Program.onEdt and polls with Program.waitFor. The fields dir, server and config carry one run's
 * state. stop ends the run but keeps dir, so a test can write ini entries before start or restart
 * on the same saved settings. The static helpers find the showing newswire, newsread and editor
 * windows, and the rows and headlines they show.
 */
package feature.rss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import belvalio.NewswirePageContent;

import feature.rss.configure.TickerSymbolEditor;
import feature.rss.details.NewsreadFrame;
import feature.rss.newswire.ContractScanner;
import feature.rss.newswire.NewsContractsSupplier;
import feature.rss.newswire.NewswirePanel;
import feature.rss.newswire.ScanCallback;

import jclient.ClientConfig;
import jclient.FirstRunSetup;
import jclient.MainMenuTest;
import jclient.Record;
import jclient.page.Page;
import jclient.prodchooser.ProductChooserDialog;

import pelbetec.ShowTopicChooserAction;

import stub.TradingServer;

import trader.common.data.ContractCallback;
import trader.common.tag.HeaderTags;

import twslaunch.Program;
import twslaunch.StandIn;
import twslaunch.trader.common.BrowserLauncher;

import veldaren.contract.ContractComboBox;

/**
 * News against the stand-in: the newswire of a contract, opening stories, RSS polling, the news
 * contract editor, the related-contracts scan and the topic chooser.
 */
public class NewsTest
{
  /**
   * The settings directory of the test. It survives stop, so a second start reads the workspace
   * and ini values the first run left. Tests that write ini entries set it before calling start.
   */
  private File dir;
  /**
   * The server of the current run, started on dir by StandIn.start.
   */
  private TradingServer server;
  /**
   * The client of the current run. stop sets it to null after stopping it.
   */
  private ClientConfig config;

  /**
   * Reuses dir if it is already set, otherwise makes a new one, then starts the server on it.
   * Returns only once the client is connected and its headline tree has headlines, so every test
   * begins with news already loaded.
   */
  private ClientConfig start(String user) throws Exception {
    dir = dir != null ? dir : Program.newSettingsDir();
    server = StandIn.start(dir);
    // Written into the Logon section before Program.start, so the client started next finds it.
    // With null, the ini is left as it is.
    if (user != null)
      StandIn.writeIni(dir, "Logon", "User", user);
    config = Program.start(dir);
    Program.waitFor(() -> config.isConnected() && config.getNewsModule().getHeadlineTree().hasHeadlines());
    return config;
  }

  /**
   * Runs after each test, and a test also calls it in the middle to restart. The client
   * disconnects before Program.stop, and the server stops last.
   */
  @After
  public void stop() throws Exception {
    if (config != null) {
      config.disconnect();
      Program.stop(config);
    }
    if (server != null)
      server.stop();
    // Clearing config makes a second call with no start in between skip the client.
    config = null;
  }

  /**
   * Asks the client's contract loader for the conid on SMART from the event thread, then blocks
   * until the callback has filled the reference.
   */
  private Record contract(int conid) throws Exception {
    // The callback and the polling test thread share the record through this reference.
    AtomicReference<Record> found = new AtomicReference<Record>();
    Program.onEdt(() -> config.getContractLoader().requestContract(conid, "SMART", "test", new ContractCallback() {
      public void onContract(Record record) { found.set(record); }

      // An error reply throws with the reason the client received and never sets the record.
      public void onError(String reason) { throw new AssertionError(reason); }
    }));
    Program.waitFor(() -> found.get() != null);
    return found.get();
  }

  /** The newswire page shown that opened last. */
  private static NewswirePanel newswire() {
    // Keeps the last match in the order getOpenPanels returns, so when several pages show, the
    // latest one in that list wins. Null if no page shows.
    NewswirePanel last = null;
    for (Object page : NewswirePanel.getOpenPanels())
      if (((NewswirePanel)page).getFrame() != null && ((NewswirePanel)page).getFrame().isShowing())
        last = (NewswirePanel)page;
    return last;
  }

  /**
   * Precondition: a newswire page shows. Returns the first feed row whose event id equals
   * articleId, or null.
   */
  private static NewsItem item(String articleId) {
    // articleId.equals(...) stays false on rows whose event id is null.
    for (Object item : newswire().getBrowserPanel().getFeed().getRows())
      if (articleId.equals(((NewsItem)item).getEventId()))
        return (NewsItem)item;
    return null;
  }

  /**
   * Returns the headline texts in feed row order. In the test below, index 0 is the top headline.
   */
  private static List<String> headlines(NewswirePanel page) {
    List<String> texts = new ArrayList<String>();
    for (Object item : page.getBrowserPanel().getFeed().getRows())
      texts.add(((NewsItem)item).getText());
    return texts;
  }

  /**
   * Uses conid 5001, whose page shows QRVX headlines, and conid 5002, reached through BLNQ.
   */
  @Test
  public void theNewswireOfAContractShowsItsHeadlinesAndTheNewOnes() throws Exception {
    start(null);
    Record quorvex = contract(5001);
    Program.onEdt(() -> config.getPageOpener().openPage(Page.NEWS, new Record[] { quorvex }));
    // Waits for exactly four rows, so the order checked next is complete.
    Program.waitFor(() -> newswire() != null && headlines(newswire()).size() == 4);
    List<String> texts = Program.onEdt(() -> headlines(newswire()));
    assertEquals("Quorvex Software raises its full-year outlook", texts.get(0));
    assertEquals("Software makers lead the market higher in early trade", texts.get(1));
    assertTrue(newswire().getFrame().isShowing());
    // a headline that comes later goes on top
    Program.waitFor(() -> headlines(newswire()).get(0).equals("Quorvex Software shares halted pending news"));
    // the header's refresh button follows the contract anew: its earlier headlines come again
    ContractFeed before = Program.onEdt(() -> newswire().getBrowserPanel().getFeed());
    // Picks the header button by its action class, CloseAction, rather than by its text.
    Program.onEdt(() -> Program.find(newswire().getFrame(), JButton.class, b -> b.getAction() instanceof trader.action.CloseAction).doClick());
    // The check on != before needs a new feed object, not the old one refilled. The old headline
    // must be back in it.
    Program.waitFor(() -> newswire().getBrowserPanel().getFeed() != before && headlines(newswire()).contains("Quorvex Software raises its full-year outlook"));
    // the page is saved with the workspace and opens again at the next start
    stop();
    start(null);
    // Checks every showing page for the quorvex contract, because after a restart newswire() may
    // pick another page. The test uses >= 4 because the later headline may already have arrived in
    // addition to the four earlier ones.
    Program.waitFor(() -> {
      for (Object page : NewswirePanel.getOpenPanels())
        if (((NewswirePanel)page).getFrame() != null && ((NewswirePanel)page).getFrame().isShowing()
            && ((NewswirePanel)page).contains(quorvex) && headlines((NewswirePanel)page).size() >= 4)
          return true;
      return false;
    });
    // a symbol typed into the page's contract field is followed; an unknown one changes nothing
    Record balinquo = contract(5002);
    ContractComboBox field = Program.onEdt(() -> Program.find(newswire().getFrame(), ContractComboBox.class));
    // An unknown symbol gives nothing to wait for. The fixed 500 ms pause lets any change happen
    // before the page is checked.
    Program.type(field, "NOSUCH");
    Thread.sleep(500);
    assertTrue(Program.onEdt(() -> newswire().contains(quorvex)));
    Program.type(field, "BLNQ");
    // The page has followed once it holds conid 5002 and shows that contract's headline.
    Program.waitFor(() -> newswire().contains(balinquo) && headlines(newswire()).contains("Balinquo Materials names a new chief financial officer"));
  }

  @Test
  public void storiesOpenInTheBrowserOrWithoutTradingInANewsreadWindowRestoredAtStart() throws Exception {
    // The run's Logon user is viewer. The article handling below is checked under that user.
    start("viewer");
    NewswirePageContent content = NewswirePageContent.create();
    content.setContract(contract(5001).getConidExchange());
    // Builds the page from a content object set to conid 5001 and opens it through the window
    // factory, not a menu.
    Program.onEdt(() -> config.getWindowFactory().createWindow(new NewswirePanel(content), null));
    Program.waitFor(() -> newswire() != null && item("B-1001") != null && item("D-2001") != null);
    NewsItem free = Program.onEdt(() -> item("D-2001"));
    NewsItem paid = Program.onEdt(() -> item("B-1001"));
    Program.onEdt(() -> NewswireUtils.showArticle(free, newswire().getCurrentPanel()));
    // Asserted with no wait: the link must be recorded by the time showArticle returns on the
    // event thread.
    assertTrue(BrowserLauncher.getOpened().contains("http://localhost/news/D-2001"));
    Program.onEdt(() -> NewswireUtils.showArticle(paid, newswire().getCurrentPanel()));
    // Story B-1001 does not go to the browser. It opens in a NewsreadFrame, whose text is checked.
    Program.waitFor(() -> newsread() != null && newsread().getHolder().getText().startsWith("Quorvex Software said on Tuesday"));
    stop();
    start("viewer");
    // After the restart, a showing NewsreadFrame holds the same story, checked by a later part of
    // its text.
    Program.waitFor(() -> newsread() != null && newsread().getHolder().getText().contains("demand for its data tools"));
  }

  /**
   * Returns the first showing NewsreadFrame in Window.getWindows order, or null.
   */
  private static NewsreadFrame newsread() {
    for (Window w : Window.getWindows())
      if (w instanceof NewsreadFrame && w.isShowing())
        return (NewsreadFrame)w;
    return null;
  }

  @Test
  public void theRssFeedOfTheSettingsIsReadWithItsStatus() throws Exception {
    // dir is set here so that start reuses it and the client starts with both News entries already
    // written.
    dir = Program.newSettingsDir();
    StandIn.writeIni(dir, "News", "RssFeed", new File("stubs/news-feed.xml").toURI().toString());
    StandIn.writeIni(dir, "News", "RssSupplier", "Harbor Street");
    start(null);
    RefreshStatusProvider status = config.getNewsModule().getFeedRefresher().getStatusProvider();
    // Waits for both the status text and the service's article count. Either one alone could come
    // first.
    Program.waitFor(() -> status.getStatus().contains("2 new articles") && config.getNewsService().getArticles().size() == 2);
    assertTrue(status.getStatus().startsWith("Refresh completed successfully at "));
    // createFeed with a null first argument and a MULTI filter gives a feed of the RSS articles.
    // Its top row comes from the file, and its source shows the RssSupplier name.
    ContractFeed feed = Program.onEdt(() -> config.getNewsService().createFeed(null, NewsFilter.create(0, NewsContractsSupplier.Mode.MULTI)));
    assertEquals("Chip makers rally as orders pick up", ((NewsItem)feed.getRows().get(0)).getText());
    assertEquals("Harbor Street", ((NewsItem)feed.getRows().get(0)).getSource().getDisplayName());
  }

  @Test
  public void theToolBarOfANewswirePageOpensItsContractEditorWhichAddsRemovesAndRefusesBadInput() throws Exception {
    // the Quote Matrix workspace of a first run has a newswire page of one contract, none chosen yet
    System.setProperty(FirstRunSetup.LAYOUT_PROPERTY, "quotematrix");
    try {
      start(null);
    } finally {
      System.clearProperty(FirstRunSetup.LAYOUT_PROPERTY);
    }
    Record pelvana = contract(5004), balinquo = contract(5002);
    Program.waitFor(() -> singlePage() != null);
    NewswirePanel page = Program.onEdt(() -> singlePage());
    // The first showing button of the toolbar opens the editor.
    JButton configure = Program.onEdt(() -> Program.find(page.getToolBar(), JButton.class, JButton::isShowing));
    // Clicked later on the event thread, not through onEdt, so the test thread is free to wait for
    // the editor to show.
    SwingUtilities.invokeLater(() -> configure.doClick());
    TickerSymbolEditor editor = Program.waitForComponent(TickerSymbolEditor.class, TickerSymbolEditor::isShowing);
    JTextField field = Program.find(editor, JTextField.class);
    // PLVA, then BLNQ: two searches that the wait below sees as two rows.
    search(editor, field, "PLVA");
    search(editor, field, "BLNQ");
    Program.waitFor(() -> table(editor).getRowCount() == 2);
    // A repeated BLNQ, then an empty search. The empty search brings a message whose text must be
    // TICKER_EMPTY_SYMBOL, answered with OK.
    search(editor, field, "BLNQ");
    search(editor, field, "");
    assertEquals(trader.common.tag.HeaderTags.TICKER_EMPTY_SYMBOL.getText(), Program.answer(JOptionPane.OK_OPTION));
    search(editor, field, "NOSUCH");
    // An unknown symbol brings a message with some text, answered with OK.
    assertTrue(Program.answer(JOptionPane.OK_OPTION).length() > 0);
    // Still 2 rows after the repeat, the empty search and the unknown symbol.
    assertEquals(2, rows(editor));
    search(editor, field, "HOLV");
    Program.waitFor(() -> table(editor).getRowCount() == 3);
    // Selects the first row, then presses the two buttons. The wait below shows the result: the
    // page follows BLNQ and no longer follows PLVA.
    Program.onEdt(() -> { table(editor).setRowSelectionInterval(0, 0); });
    click(editor, trader.common.tag.HeaderTags.TICKER_INPUT_ADD.getText());
    click(editor, trader.common.tag.HeaderTags.TICKER_EDITOR_ADD.getText());
    // the page follows the saved contracts, with their earlier headlines
    Program.waitFor(() -> page.contains(balinquo) && !page.contains(pelvana)
        && headlines(page).contains("Balinquo Materials names a new chief financial officer"));
    // the page that started empty shows the rows: its table takes their height
    JTable rows = Program.onEdt(() -> Program.find(page.getBrowserPanel(), JTable.class));
    // The table is as tall as its rows: for example, 3 rows of 16 pixels give a height of 48.
    Program.waitFor(() -> rows.getRowCount() > 0 && rows.getHeight() == rows.getRowCount() * rows.getRowHeight());
    // a contract taken out of the page is no longer followed: its later headline does not come
    SwingUtilities.invokeLater(() -> Program.find(page.getToolBar(), JButton.class, JButton::isShowing).doClick());
    // Waits for the editor to show the two saved contracts before selecting and pressing again.
    TickerSymbolEditor again = Program.waitForComponent(TickerSymbolEditor.class, e -> e.isShowing() && table(e).getRowCount() == 2);
    Program.onEdt(() -> { table(again).setRowSelectionInterval(0, 0); });
    click(again, trader.common.tag.HeaderTags.TICKER_INPUT_ADD.getText());
    click(again, trader.common.tag.HeaderTags.TICKER_EDITOR_ADD.getText());
    // Waits up to 60000 ms, since this headline comes later from the server. Once it is there,
    // Balinquo's later headline must be absent and the page must no longer hold that contract.
    Program.waitFor(() -> headlines(page).contains("Holvane Networks opens a research lab"), 60000);
    assertTrue(!headlines(page).contains("Balinquo Materials wins a permit for its northern mine") && !page.contains(balinquo));
  }

  /** The newswire page of one contract that shows. */
  private static NewswirePanel singlePage() {
    for (Object page : NewswirePanel.getOpenPanels())
      if (((NewswirePanel)page).getFrame() != null && ((NewswirePanel)page).getFrame().isShowing()
          && ((NewswirePanel)page).getBrowserPanel().getContent().getMode() == NewsContractsSupplier.Mode.SINGLE)
        return (NewswirePanel)page;
    return null;
  }

  /**
   * A fixed 300 ms pause stands in for a wait, because a message box opened by the search blocks
   * the event thread until answered.
   */
  private static void search(TickerSymbolEditor editor, JTextField field, String text) throws Exception {
    // later on the event thread: a search may show a message box, which waits there
    javax.swing.SwingUtilities.invokeLater(() -> { field.setText(text); field.postActionEvent(); });
    Thread.sleep(300);
  }

  private static int rows(TickerSymbolEditor editor) throws Exception {
    // Read on the event thread, like every other table access here.
    return Program.onEdt(() -> table(editor).getRowCount());
  }

  private static javax.swing.JTable table(TickerSymbolEditor editor) {
    return Program.find(editor, javax.swing.JTable.class);
  }

  private static void click(Container root, String text) throws Exception {
    // Program.button finds the button of root that shows text.
    Program.onEdt(() -> Program.button(root, text).doClick());
  }

  @Test
  public void theRelatedScanAddsTheContractsRelatedToTheGivenOnes() throws Exception {
    start(null);
    Record quorvex = contract(5001);
    // The scan hands back a raw Collection of Record objects.
    AtomicReference<Collection> result = new AtomicReference<Collection>();
    // Starts the scan from a list holding only conid 5001. A failure throws with its text, and the
    // set reference only receives a completed result.
    Program.onEdt(() -> ContractScanner.start(new ArrayList<Record>(java.util.Arrays.asList(quorvex)), new ScanCallback() {
      public void onComplete(Collection contracts) { result.set(contracts); }

      public void onFailure(String text) { throw new AssertionError(text); }
    }));
    Program.waitFor(() -> result.get() != null);
    // A TreeSet makes the check ignore order and collapses repeated conids.
    java.util.Set<Integer> conids = new java.util.TreeSet<Integer>();
    for (Object r : result.get())
      conids.add(((Record)r).getConid());
    // the related options of QRVX (7001, 7002) count as QRVX itself, which is given
    assertEquals(new java.util.TreeSet<Integer>(java.util.Arrays.asList(5001, 5004, 6001)), conids);
  }

  /** Opens the topic chooser from the news menu, waits for the newswires' topics and opens the chosen feeds' page. */
  private void openTopicsFromTheMenu() throws Exception {
    // Finds the topic chooser item in the RSS menu of the main window's menu bar.
    JMenuItem topics = Program.onEdt(() -> MainMenuTest.item(MainMenuTest.menu(config.getMainWindow().getJMenuBar(), HeaderTags.RSS_MENU), ShowTopicChooserAction.TAG));
    // Clicked later on the event thread, so the test thread can wait for the dialog while it
    // opens.
    SwingUtilities.invokeLater(() -> topics.doClick());
    // Waits until the tree has rows and the list holds its 3 entries, then confirms with OK.
    ProductChooserDialog dialog = Program.waitForComponent(ProductChooserDialog.class, d -> Program.find(d, javax.swing.JTree.class).getRowCount() > 0
        && Program.find(d, javax.swing.JList.class).getModel().getSize() == 3);
    click(dialog, HeaderTags.OK.getText());
    Program.waitFor(() -> newswire() != null);
  }

  @Test
  public void theTopicChooserOffersTheNewswiresTopicsAndOpensTheChosenFeeds() throws Exception {
    start(null);
    openTopicsFromTheMenu();
    NewswirePageContent content = newswire().getBrowserPanel().getContent();
    assertEquals(NewsContractsSupplier.Mode.FILTERED, content.getMode());
    // In FILTERED mode, the BRFG feed is tied to contract 8101 alone.
    assertEquals(java.util.Arrays.asList(8101), content.getFeedContracts().get("BRFG"));
    // the default topic of the briefing newswire brings its next headline
    Program.waitFor(() -> headlines(newswire()).contains("Quorvex Software shares halted pending news"));
  }

  @Test
  public void withTradingAClickedPaidStoryOpensInANewsreadWindowAndAnRssArticleAtItsLink() throws Exception {
    dir = Program.newSettingsDir();
    // an article dated ahead, so that a page opened now takes it
    File feed = new File(dir, "feed.xml");
    // A one-item RSS file written into the settings directory. Its item's link and guid are the
    // URL expected in the browser below.
    Files.writeString(feed.toPath(), "<rss version=\"2.0\"><channel><title>Harbor Street Markets</title><link>http://localhost/harbor-street</link>"
        + "<description>Made-up headlines</description><item><title>Port volumes set a record</title>"
        + "<link>http://localhost/harbor-street/ports</link><guid>http://localhost/harbor-street/ports</guid>"
        + "<description>Container volumes rose.</description><pubDate>Fri, 01 Jan 2100 00:00:00 GMT</pubDate></item></channel></rss>");
    StandIn.writeIni(dir, "News", "RssFeed", feed.toURI().toString());
    start(null);
    openTopicsFromTheMenu();
    // Waits until both headlines, the server's and the file's, have rows in the page's table.
    Program.waitFor(() -> row(newswire(), "Quorvex Software shares halted pending news") >= 0 && row(newswire(), "Port volumes set a record") >= 0);
    clickRow("Quorvex Software shares halted pending news");
    // The server's story opens in a NewsreadFrame, checked by the start of its text.
    Program.waitFor(() -> newsread() != null && newsread().getHolder().getText().startsWith("Trading in Quorvex Software was halted"));
    clickRow("Port volumes set a record");
    // The RSS item goes to the browser at its link.
    Program.waitFor(() -> BrowserLauncher.getOpened().contains("http://localhost/harbor-street/ports"));
  }

  /** The row of the page's table that shows the headline; -1 if none. */
  private static int row(NewswirePanel page, String headline) {
    // Checks every cell, since the column holding the NewsItem is not fixed. Returns the first
    // matching row.
    JTable table = Program.find(page.getBrowserPanel(), JTable.class);
    for (int r = 0; r < table.getRowCount(); r++)
      for (int c = 0; c < table.getColumnCount(); c++)
        if (table.getValueAt(r, c) instanceof NewsItem && headline.equals(((NewsItem)table.getValueAt(r, c)).getText()))
          return r;
    return -1;
  }

  /** Clicks the headline's row in the newswire page shown last. */
  private static void clickRow(String headline) throws Exception {
    // Precondition: the headline has a row, as the wait before each call makes sure. Sends a
    // single MOUSE_CLICKED event near the top-left of the row's first cell.
    Program.onEdt(() -> {
      JTable table = Program.find(newswire().getBrowserPanel(), JTable.class);
      Rectangle cell = table.getCellRect(row(newswire(), headline), 0, true);
      table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, cell.x + 2, cell.y + 2, 1, false, MouseEvent.BUTTON1));
    });
  }
}

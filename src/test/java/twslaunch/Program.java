package twslaunch;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TestName;

import jclient.ClientConfig;
import jclient.ContractRequest;
import jclient.FirstRunSetup;
import jclient.MainFrame;
import jclient.Record;

import jsecdef.ContractLookupListener;

import stub.TradingServer;

/**
 * Test helper: starts the program in this JVM as Main does, runs code on the event thread, waits for
 * conditions and answers the program's message boxes.
 */
public final class Program
{
  private Program() {}

  public static File newSettingsDir() throws Exception {
    return Files.createTempDirectory("settings").toFile();
  }

  /** Starts the program on the settings folder and waits for its main window. */
  public static ClientConfig start(File dir) throws Exception {
    final ClientConfig config = new ClientConfig(dir);
    // no test run is to meet the daily auto-logoff
    config.getAutoLogoff().getTimer().stop();
    onEdt(() -> config.start());
    mainFrame();
    return config;
  }

  /** Waits for the main window to show and returns it (without asking the program, which would create it). */
  public static MainFrame mainFrame() throws Exception {
    AtomicReference<MainFrame> main = new AtomicReference<MainFrame>();
    waitFor(() -> {
      for (Window w : Window.getWindows())
        if (w instanceof MainFrame && w.isShowing())
          main.set((MainFrame)w);
      return main.get() != null;
    });
    return main.get();
  }

  /** Closes the program as its exit does, without ending the JVM, and disposes every window. */
  public static void stop(ClientConfig config) throws Exception {
    onEdt(() -> {
      config.getTabManager().disposeMainWindow(true);
      config.saveSettings();
      for (Window w : Window.getWindows())
        if (w.isDisplayable()) // a window that its own close disposed is left alone
          w.dispose();
    });
  }

  public static void onEdt(Runnable r) throws Exception {
    SwingUtilities.invokeAndWait(r);
  }

  public static <T> T onEdt(Callable<T> c) throws Exception {
    AtomicReference<T> result = new AtomicReference<T>();
    SwingUtilities.invokeAndWait(() -> {
      try {
        result.set(c.call());
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    });
    return result.get();
  }

  public static void waitFor(BooleanSupplier condition) throws Exception {
    waitFor(condition, 30000);
  }

  public static void waitFor(BooleanSupplier condition, long millis) throws Exception {
    long end = System.currentTimeMillis() + millis;
    while (!onEdt(() -> condition.getAsBoolean())) {
      if (System.currentTimeMillis() > end)
        throw new AssertionError("timed out");
      Thread.sleep(50);
    }
  }

  /** Waits for a message box, returns its text and answers it with the option (e.g. OK_OPTION). */
  public static String answer(int option) throws Exception {
    AtomicReference<JOptionPane> pane = new AtomicReference<JOptionPane>();
    waitFor(() -> {
      for (Window w : Window.getWindows())
        if (w instanceof JDialog && w.isShowing()
            && ((JDialog)w).getContentPane().getComponent(0) instanceof JOptionPane)
          pane.set((JOptionPane)((JDialog)w).getContentPane().getComponent(0));
      return pane.get() != null;
    });
    return onEdt(() -> {
      String text = String.valueOf(pane.get().getMessage());
      pane.get().setValue(Integer.valueOf(option));
      return text;
    });
  }

  /** The contract of the id, as the program looks it up at the server. */
  public static Record contract(ClientConfig config, int conid) throws Exception {
    AtomicReference<Record> found = new AtomicReference<Record>();
    config.requestContractDetails(new ContractRequest(conid, "SMART", null, "test", new ContractLookupListener() {
      public void onLookupFailed(String message) { throw new AssertionError(message); }

      public void onContractsFound(Record[] contracts) { found.set(contracts[0]); }
    }));
    waitFor(() -> found.get() != null);
    return found.get();
  }

  /** The first component of the type in the tree of c (c included), depth first; null if none. */
  public static <T> T find(Component c, Class<T> type) {
    return find(c, type, t -> true);
  }

  /** The first component of the type that the test accepts in the tree of c (c included), depth first; null if none. */
  public static <T> T find(Component c, Class<T> type, Predicate<T> test) {
    if (type.isInstance(c) && test.test(type.cast(c)))
      return type.cast(c);
    if (c instanceof Container)
      for (Component child : ((Container)c).getComponents()) {
        T found = find(child, type, test);
        if (found != null)
          return found;
      }
    return null;
  }

  /** The components of the type in the tree of c (c included), depth first. */
  public static <T> List<T> findAll(Component c, Class<T> type) {
    List<T> found = new ArrayList<T>();
    if (type.isInstance(c))
      found.add(type.cast(c));
    if (c instanceof Container)
      for (Component child : ((Container)c).getComponents())
        found.addAll(findAll(child, type));
    return found;
  }

  /** The first button of the text in the tree of c; null if none. */
  public static AbstractButton button(Component c, String text) {
    return find(c, AbstractButton.class, b -> text.equals(b.getText()));
  }

  /** Clicks the contract field's editor, which opens its text field, types the text there and presses Enter. */
  public static void type(veldaren.contract.ContractComboBox combo, String text) throws Exception {
    javax.swing.JTextField field = ((veldaren.contract.ContractEditorComponent)combo.getEditor()).getTextField();
    onEdt(() -> combo.simulateEditorClick());
    waitFor(() -> field.isShowing());
    onEdt(() -> {
      field.setText(text);
      field.postActionEvent();
    });
  }

  /** The first component of the type in a showing window, waited for. */
  public static <T> T waitForComponent(Class<T> type) throws Exception {
    return waitForComponent(type, t -> true);
  }

  /** The first component of the type that the test accepts in a showing window, waited for. */
  public static <T> T waitForComponent(Class<T> type, Predicate<T> test) throws Exception {
    AtomicReference<T> found = new AtomicReference<T>();
    waitFor(() -> {
      for (Window w : Window.getWindows())
        if (w.isShowing() && found.get() == null)
          found.set(find(w, type, test));
      return found.get() != null;
    });
    return found.get();
  }

  /**
   * Base of the tests against the stand-in: before each test it starts the stand-in and the program on
   * a new settings folder and waits for the connection; after it, it stops both.
   */
  public abstract static class Connected
  {
    protected File m_dir;
    protected TradingServer m_server;
    protected ClientConfig m_config;

    @Rule
    public TestName m_test = new TestName();

    @Before
    public void startProgram() throws Exception {
      m_dir = newSettingsDir();
      m_server = StandIn.start(m_dir, data(m_dir));
      if (onQuoteMatrix(m_test.getMethodName()))
        System.setProperty(FirstRunSetup.LAYOUT_PROPERTY, "quotematrix");
      prepare(m_dir);
      m_config = start(m_dir);
      waitFor(() -> m_config.isConnected());
    }

    /** The stand-in's data file (written into the settings folder when a test needs its own). */
    protected File data(File dir) throws Exception { return StandIn.DATA; }

    /** Sets up the settings folder before the program starts on it. */
    protected void prepare(File dir) throws Exception {}

    /** Whether the test (by name) starts on the Quote Matrix workspace of a first run, whose columns are quote pages. */
    protected boolean onQuoteMatrix(String test) { return false; }

    @After
    public void stopProgram() throws Exception {
      System.clearProperty(FirstRunSetup.LAYOUT_PROPERTY);
      m_config.disconnect();
      stop(m_config);
      m_server.stop();
    }

    /** Closes the program and starts it again on its settings folder, against the same stand-in. */
    protected void restart() throws Exception {
      m_config.disconnect();
      stop(m_config);
      m_config = start(m_dir);
    }

    protected Record contract(int conid) throws Exception {
      return Program.contract(m_config, conid);
    }
  }
}

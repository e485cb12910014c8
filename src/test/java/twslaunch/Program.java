package twslaunch;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jclient.ClientConfig;
import jclient.MainFrame;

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
    long end = System.currentTimeMillis() + 15000;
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
}

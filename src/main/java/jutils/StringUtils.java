package jutils;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Window;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Text helpers, the program's log, message boxes and event-thread helpers.
 */
public class StringUtils
{
  private static final Logger LOG = Logger.getLogger("workstation");

  // windows that are open and were registered for release at their disposal
  private static final Set<Object> s_installed = ConcurrentHashMap.newKeySet();

  // ---- text

  public static boolean isEmpty(String s) { return s == null || s.length() == 0; }

  public static boolean isNotEmpty(String s) { return !isEmpty(s); }

  public static boolean isBlank(String s) { return s == null || s.trim().length() == 0; }

  public static boolean hasText(String s) { return !isBlank(s); }

  public static boolean hasContent(String s) { return hasText(s); }

  public static String notNull(String s) { return s == null ? "" : s; }

  public static boolean isTrue(String s) {
    return s != null && ("true".equalsIgnoreCase(s.trim()) || "yes".equalsIgnoreCase(s.trim()) || "1".equals(s.trim()));
  }

  /** True when both are null or equal. */
  public static boolean areEqual(Object a, Object b) { return a == null ? b == null : a.equals(b); }

  /** Case-insensitive equality of two texts. */
  public static boolean matches(String a, String b) { return a == null ? b == null : a.equalsIgnoreCase(b); }

  /** The text with the value appended behind the separator; the separator only between parts. */
  public static String appendSeparated(String text, String value, char separator) {
    if (isEmpty(value))
      return notNull(text);
    if (isEmpty(text))
      return value;
    return text + separator + value;
  }

  // ---- numbers

  /** True for the "no value" marker of prices and sizes. */
  public static boolean isUnset(double value) { return value == Double.MAX_VALUE || value == -Double.MAX_VALUE; }

  public static boolean isZero(double value) { return Math.abs(value) < 1e-10; }

  // ---- log

  public static void log(String s) { LOG.info(s); }

  public static void logInfo(String s) { LOG.info(s); }

  public static void info(String s) { LOG.info(s); }

  public static void note(String s) { LOG.info(s); }

  public static void warn(String s) { LOG.warning(s); }

  public static void logWarning(String s) { LOG.warning(s); }

  public static void err(String s) { LOG.severe(s); }

  public static void err(String s, Throwable t) { LOG.log(Level.SEVERE, s, t); }

  public static void logError(String s) { LOG.severe(s); }

  public static void logError(String s, Throwable t) { LOG.log(Level.SEVERE, s, t); }

  public static void logError(Throwable t) { LOG.log(Level.SEVERE, String.valueOf(t), t); }

  public static void logException(Throwable t) { LOG.log(Level.SEVERE, String.valueOf(t), t); }

  public static void logException(String s, Throwable t) { LOG.log(Level.SEVERE, s, t); }

  public static void logFailure(String s, Throwable t) { LOG.log(Level.WARNING, s, t); }

  // ---- threads

  /** Runs the task on the event thread after the pending events. */
  public static void invokeLater(Runnable r) { SwingUtilities.invokeLater(r); }

  public static void runLater(Runnable r) { SwingUtilities.invokeLater(r); }

  /** Runs the task on the event thread: now when called there, else after the pending events. */
  public static void invoke(Runnable r) {
    if (EventQueue.isDispatchThread())
      r.run();
    else
      SwingUtilities.invokeLater(r);
  }

  private static final java.util.concurrent.ExecutorService s_worker =
      java.util.concurrent.Executors.newSingleThreadExecutor(new java.util.concurrent.ThreadFactory() {
        public Thread newThread(Runnable r) {
          Thread t = new Thread(r, "worker");
          t.setDaemon(true);
          return t;
        }
      });

  /** Runs the task later on the worker thread. */
  public static void execute(Runnable r) { s_worker.execute(r); }

  // ---- messages

  public static void showMessage(Component parent, String message) {
    JOptionPane.showMessageDialog(parent, message);
  }

  public static void showInfo(Component parent, String message) {
    JOptionPane.showMessageDialog(parent, message, null, JOptionPane.INFORMATION_MESSAGE);
  }

  /** Asks with OK and Cancel; true for OK. */
  public static boolean confirm(Component parent, String message) {
    return JOptionPane.showConfirmDialog(parent, message, null, JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION;
  }

  /** Asks with Yes and No; true for Yes. */
  public static boolean ask(Component parent, String message) {
    return JOptionPane.showConfirmDialog(parent, message, null, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
  }

  // ---- windows

  /** Registers an open dialog or window, so that it is released when it goes. */
  public static void install(Window w) { s_installed.add(w); }

  /** Drops what install registered. */
  public static void release(Object o) { s_installed.remove(o); }



  /** Appends the value to the buffer, behind the separator when the buffer holds text already. */
  public static void appendSeparated(StringBuilder buf, String value, char separator) {
    if (isEmpty(value))
      return;
    if (buf.length() > 0)
      buf.append(separator);
    buf.append(value);
  }

  /** True when the UI settings let a middle click on a title bar send the window back. */
  public static boolean isMiddleClickToBackEnabled() {
    jclient.ClientConfig config = jclient.ClientConfig.getInstance();
    return config != null && config.getSettings() != null && config.getSettings().getUiSettings().isMiddleClickToBack();
  }

  /** Integer.MAX_VALUE marks an unset int. */
  public static boolean isUnset(int value) { return value == Integer.MAX_VALUE; }

  /** Places the window over the middle of its owner, or of the screen without one. */
  public static void placeWindow(Window w) { w.setLocationRelativeTo(w.getOwner()); }

  /** True when the session runs restricted (as the log-in set it). */
  public static boolean isRestricted() {
    jclient.ClientConfig config = jclient.ClientConfig.getInstance();
    return config != null && config.isRestricted();
  }

  /** Sleeps for the time; false when the thread was interrupted (its interrupt flag is set again). */
  public static boolean sleep(long ms) {
    try {
      Thread.sleep(ms);
      return true;
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      return false;
    }
  }

  public static void warning(String s) { LOG.warning(s); }

  public static void error(String s, Throwable t) { LOG.log(Level.SEVERE, s, t); }

  public static void severe(String s) { LOG.severe(s); }

  public static void debug(String s) { LOG.fine(s); }

  private static final Object s_lock = new Object();

  /** The program's lock for state that several threads read together (a record's activity). */
  public static Object getLock() { return s_lock; }

  /** Equal texts, or both null. */
  public static boolean equals(String a, String b) { return a == null ? b == null : a.equals(b); }

  /** Shows an error message box (over the active window). */
  public static void showError(String message) {
    JOptionPane.showMessageDialog(null, message, null, JOptionPane.ERROR_MESSAGE);
  }

  /** A number that is known: neither Double.MAX_VALUE nor NaN. */
  public static boolean isValid(double value) { return value != Double.MAX_VALUE && !Double.isNaN(value); }

  /** The object's text; empty for null. */
  public static String valueOf(Object o) { return o == null ? "" : String.valueOf(o); }


  public static boolean isPositive(int value) { return value > 0; }

  /** The window of the component, or the component itself when it is one; null outside windows. */
  public static java.awt.Window getWindow(java.awt.Component c) {
    return c instanceof java.awt.Window ? (java.awt.Window) c : javax.swing.SwingUtilities.getWindowAncestor(c);
  }

  /** True while the session runs restricted, which skips optional lookups on the server. */
  public static boolean isLimitedMode() {
    jclient.ClientConfig config = jclient.ClientConfig.getInstance();
    return config != null && config.isRestricted();
  }

  /** Whether the two texts are equal; two nulls are. */
  public static boolean isSame(String a, String b) { return a == null ? b == null : a.equals(b); }

  /** Whether the quantity of an order is one: above zero and set. */
  public static boolean isValidQuantity(int quantity) { return quantity > 0 && !isUnset(quantity); }

  /** Whether the price of an order is one: a set number, not negative. */
  public static boolean isValidPrice(double price) { return !isUnset(price) && !Double.isNaN(price) && price >= 0; }

  /** The number of the text in the user's format ("1,234.5"); a text that is no number fails. */
  public static double parseDouble(String text) throws java.text.ParseException
  {
    java.text.ParsePosition pos = new java.text.ParsePosition(0);
    String trimmed = text == null ? "" : text.trim();
    Number n = java.text.NumberFormat.getNumberInstance().parse(trimmed, pos);
    if (n == null || pos.getIndex() != trimmed.length())
      throw new java.text.ParseException("not a number: " + text, pos.getErrorIndex() < 0 ? pos.getIndex() : pos.getErrorIndex());
    return n.doubleValue();
  }

  /** The number as the user reads it, with up to four decimals ("1,234.5"). */
  public static String formatNumber(double value)
  {
    java.text.NumberFormat f = java.text.NumberFormat.getNumberInstance();
    f.setMaximumFractionDigits(4);
    return f.format(value);
  }

  /** An amount of money, with two decimals ("-1,500.00"). */
  public static String formatAmount(double value)
  {
    java.text.NumberFormat f = java.text.NumberFormat.getNumberInstance();
    f.setMinimumFractionDigits(2);
    f.setMaximumFractionDigits(2);
    return f.format(value);
  }

  /** Places the dialog over its owner. */
  public static void placeDialog(javax.swing.JDialog dialog) { dialog.setLocationRelativeTo(dialog.getOwner()); }

  /** Shows the error message over the parent. */
  public static void showError(Component parent, String message) {
    JOptionPane.showMessageDialog(parent, message, null, JOptionPane.ERROR_MESSAGE);
  }


  /** Centers the window on the screen. */
  public static void centerWindow(Window w) { w.setLocationRelativeTo(null); }


  /** Whether the value is null or shows as empty text. */
  public static boolean isEmpty(Object value) { return value == null || value.toString().isEmpty(); }

  /** Equal objects, or both null. */
  public static boolean equal(Object a, Object b) { return a == null ? b == null : a.equals(b); }

  /** The object's hash code; 0 for null. */
  public static int hash(Object o) { return o == null ? 0 : o.hashCode(); }

  /** The text with runs of white space made one blank and trimmed; null stays null. */
  public static String normalize(String s) { return s == null ? null : s.trim().replaceAll("\\s+", " "); }

  /** A text that holds something besides blanks. */
  public static boolean isValid(String s) { return s != null && s.trim().length() > 0; }

  /** Whether the program runs for quality assurance (system property "workstation.qa" set to true). */
  public static boolean isQaMode() { return Boolean.getBoolean("workstation.qa"); }

  /** The window that holds the component (or the component when it is a window); null while it is in none. */
  public static java.awt.Container getTopContainer(java.awt.Component c) {
    return c == null ? null : getWindow(c);
  }

  /** Copies the entries of the source to the start of the target, as many as both hold. */
  public static void copyArray(Object[] source, Object[] target) {
    System.arraycopy(source, 0, target, 0, Math.min(source.length, target.length));
  }


  /** Shows a value (an amount, a quantity) with grouping and up to two decimals; blank when unknown. */
  public static String formatValue(double value) { return isValid(value) ? formatNumber(value) : ""; }

  /** Whether the account spec names no account. */
  public static boolean isBlankSpec(jalrotor.def.AccountSpec spec) { return spec == null || isEmpty(spec.getAccount()); }

  /** Whether the value is unknown: Double.MAX_VALUE, NaN or infinite. */
  public static boolean isInvalid(double value) { return !isValid(value) || Double.isInfinite(value); }

  public static boolean isNonZero(double value) { return !isZero(value); }

  /** Whether the two values differ by at most the tolerance. */
  public static boolean nearlyEqual(double a, double b, double tolerance) { return Math.abs(a - b) <= tolerance; }

  public static boolean isEqual(String a, String b) { return areEqual(a, b); }

  /** Whether the program runs under its UI tests (system property workstation.testMode). */
  public static boolean isTestMode() { return Boolean.getBoolean("workstation.testMode"); }

  public static void logf(String format, Object[] args) { log(String.format(format, args)); }

  public static void logFormat(String format, Object[] args) { logf(format, args); }

  /** Runs the task on the event thread: now when called there, else later. */
  public static void runOnEventThread(Runnable task) {
    if (SwingUtilities.isEventDispatchThread()) task.run(); else SwingUtilities.invokeLater(task);
  }

  public static void runOnUiThread(Runnable task) { runOnEventThread(task); }

  /** The object's text; null for null. */
  public static String asString(Object value) { return value == null ? null : value.toString(); }

  /** Runs the task on a thread of its own (off the event thread). */
  public static void runAsync(Runnable r) {
    Thread t = new Thread(r, "async-task");
    t.setDaemon(true);
    t.start();
  }

  // ---- street calendar

  /** Whether debug messages are logged. */
  public static boolean isDebug() { return LOG.isLoggable(java.util.logging.Level.FINE); }

  public static void logDebug(String s) { debug(s); }

  /** The text, or "" for null. */
  public static String nullToEmpty(String s) { return s == null ? "" : s; }

  /** The text as shown: "" for null. */
  public static String toDisplayString(String s) { return nullToEmpty(s); }

  /** Whether an int holds the "no value" mark Integer.MAX_VALUE. */
  public static boolean isUndefined(int value) { return value == Integer.MAX_VALUE; }

  /** The value rounded half up to the number of decimals. */
  public static double round(double value, int decimals) {
    return java.math.BigDecimal.valueOf(value).setScale(decimals, java.math.RoundingMode.HALF_UP).doubleValue();
  }

  /**
   * The text broken into lines of at most width characters at blanks, joined by "<br>" (for HTML
   * tooltips); words longer than a line are cut only when splitWords is set.
   */
  public static String wrap(String text, int width, boolean splitWords) {
    if (text == null)
      return null;
    StringBuilder out = new StringBuilder();
    StringBuilder line = new StringBuilder();
    for (String word : text.trim().split("\\s+")) {
      while (splitWords && word.length() > width) {
        if (line.length() > 0) { out.append(out.length() > 0 ? "<br>" : "").append(line); line.setLength(0); }
        out.append(out.length() > 0 ? "<br>" : "").append(word, 0, width);
        word = word.substring(width);
      }
      if (line.length() > 0 && line.length() + 1 + word.length() > width) {
        out.append(out.length() > 0 ? "<br>" : "").append(line);
        line.setLength(0);
      }
      line.append(line.length() > 0 ? " " : "").append(word);
    }
    if (line.length() > 0)
      out.append(out.length() > 0 ? "<br>" : "").append(line);
    return out.toString();
  }

  /** The items' texts joined by the separator; "" for null or no items. */
  public static String join(java.util.Collection items, String separator) {
    StringBuilder sb = new StringBuilder();
    if (items != null)
      for (Object item : items)
        sb.append(sb.length() > 0 ? separator : "").append(item);
    return sb.toString();
  }


  // ---- charts

  /** Whether the real-time check of charts is on (system property workstation.realtimecheck). */
  public static boolean isRealTimeCheckEnabled() { return Boolean.getBoolean("workstation.realtimecheck"); }

  /** Whether settings dialogs open non-modal; modal only with the system property workstation.modalDialogs. */
  public static boolean isNonModal() { return !Boolean.getBoolean("workstation.modalDialogs"); }

  /** Logs a broken expectation; the program goes on. */
  public static void assertTrue(boolean condition) {
    if (!condition)
      LOG.log(Level.WARNING, "assertion failed", new IllegalStateException());
  }

  /** Logs an error of the program's own logic. */
  public static void reportError(String message) { LOG.severe(message); }

  public static boolean safeEquals(Object a, Object b) { return a == null ? b == null : a.equals(b); }

  /** Enables or disables the container and everything in it. */
  public static void setComponentsEnabled(java.awt.Container container, boolean enabled) {
    container.setEnabled(enabled);
    for (Component c : container.getComponents())
      if (c instanceof java.awt.Container)
        setComponentsEnabled((java.awt.Container) c, enabled);
      else
        c.setEnabled(enabled);
  }

  public static void showWarning(Component parent, String message) {
    JOptionPane.showMessageDialog(parent, message, null, JOptionPane.WARNING_MESSAGE);
  }

  // ---- QueryBuilder's names

  /** Whether the text has characters (as isNotEmpty). */
  public static boolean f(String s) { return isNotEmpty(s); }

  /** Logs a warning (as logWarning). */
  public static void q(String s) { warn(s); }


  /** Asks with OK and Cancel, with the icon of the message type (JOptionPane's); true for OK. */
  public static boolean confirm(Component parent, String message, int messageType) {
    return JOptionPane.showConfirmDialog(parent, message, null, JOptionPane.OK_CANCEL_OPTION, messageType) == JOptionPane.OK_OPTION;
  }

  /** Logs an error. */
  public static void error(String s) { LOG.severe(s); }


  /** The values in a new array of the type (a String[] of Objects that are strings). */
  public static Object convertArray(Object[] values, Class type) {
    Object array = java.lang.reflect.Array.newInstance(type, values.length);
    System.arraycopy(values, 0, array, 0, values.length);
    return array;
  }


  // short names of the feature selector and the customer panel

  /** Logs the text (log). */
  public static void n(String s) { log(s); }

  /** Logs the text (log). */
  public static void m(String s) { log(s); }

  /** Whether the program runs in QA mode (isQaMode). */
  public static boolean l() { return isQaMode(); }

  /** Whether the program runs in limited mode (isLimitedMode). */
  public static boolean f() { return isLimitedMode(); }

  /** Runs the task later on the event thread (invokeLater). */
  public static void a(Runnable r) { invokeLater(r); }

  /** The window of the component (getTopContainer). */
  public static java.awt.Container a(java.awt.Component c) { return getTopContainer(c); }

  /** Whether the text has other characters than white space. */
  public static boolean isNotBlank(String s) { return !isBlank(s); }


  /** Shows the message over the component; modal keeps the input until it is closed. */
  public static void showMessage(Component parent, feature.messages.MessageItem item, boolean modal) {
    javax.swing.JDialog dialog = new JOptionPane(item.getFullText(), JOptionPane.INFORMATION_MESSAGE).createDialog(parent, item.getTitle());
    dialog.setModal(modal);
    dialog.addComponentListener(new java.awt.event.ComponentAdapter() {
      public void componentHidden(java.awt.event.ComponentEvent e) { ((Window) e.getComponent()).dispose(); }
    });
    dialog.setVisible(true);
  }


  /** The lock that serialises the program's tasks (the program's lock, getLock). */
  public static Object getGlobalLock() { return getLock(); }


  /** The parts of the text between the separators, empty ones kept; none for an empty text (added by N15). */
  public static String[] split(String text, String separator)
  {
    return isEmpty(text) ? new String[0] : text.split(java.util.regex.Pattern.quote(separator), -1);
  }
}

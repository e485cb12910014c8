package ji18n;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Text lookup: a key is looked up in the program's resource bundle and falls back to the key.
 */
public class Language
{
  private static final String BUNDLE = "ji18n.Messages";

  private static ResourceBundle s_bundle;
  private static boolean s_loaded;

  private static synchronized ResourceBundle bundle() {
    if (!s_loaded) {
      s_loaded = true;
      try {
        s_bundle = ResourceBundle.getBundle(BUNDLE);
      } catch (MissingResourceException e) {
        s_bundle = null;
      }
    }
    return s_bundle;
  }

  /** The text of the key, or the key itself when the bundle has none. */
  public static String get(String key) {
    if (key == null)
      return "";
    ResourceBundle b = bundle();
    if (b != null && b.containsKey(key))
      return b.getString(key);
    return key;
  }

  public static String getString(String key) { return get(key); }

  public static String translate(String key) { return get(key); }

  public static String getText(String key) { return get(key); }

  /** The text of the key with {0}, {1}... replaced by the arguments. */
  public static String getText(String key, Object[] args) {
    String text = get(key);
    return args == null || args.length == 0 ? text : MessageFormat.format(text, args);
  }

  /** The text of the key (the short name callers use). */
  public static String a(String key) { return get(key); }

  /** The text of the key with {0}, {1}... replaced by the values. */
  public static String format(String key, String[] values) { return getText(key, values); }


  /** The text of the key with the values put in its places. */
  public static String get(String key, String[] values) { return getText(key, values); }
}

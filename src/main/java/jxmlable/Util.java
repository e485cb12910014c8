package jxmlable;

/**
 * Text helpers of the XML classes.
 */
public class Util {
  /** The text with its XML entities (&amp;amp; &amp;lt; &amp;gt; &amp;quot; &amp;apos; and numeric ones) resolved; null stays null. */
  public static String unescape(String text) {
    if (text == null || text.indexOf('&') < 0)
      return text;
    StringBuilder sb = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      int end = c == '&' ? text.indexOf(';', i) : -1;
      String name = end > i + 1 && end - i <= 10 ? text.substring(i + 1, end) : null;
      String value = name == null ? null : entity(name);
      if (value == null) {
        sb.append(c);
      } else {
        sb.append(value);
        i = end;
      }
    }
    return sb.toString();
  }

  private static String entity(String name) {
    switch (name) {
    case "amp": return "&";
    case "lt": return "<";
    case "gt": return ">";
    case "quot": return "\"";
    case "apos": return "'";
    default:
      try {
        if (name.startsWith("#x") || name.startsWith("#X"))
          return new String(Character.toChars(Integer.parseInt(name.substring(2), 16)));
        if (name.startsWith("#"))
          return new String(Character.toChars(Integer.parseInt(name.substring(1))));
      } catch (IllegalArgumentException e) {
        // not an entity: kept as written
      }
      return null;
    }
  }
}

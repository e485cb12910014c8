package jfix;

import java.util.ArrayList;
import java.util.List;

/**
 * A message of the server link: an ordered list of (tag, value) fields. On the wire the fields are
 * written "tag=value" joined by SOH, one message per line; in values a backslash is written
 * "\\", a newline "\n" and SOH "\a". Repeating groups are runs of fields in order.
 */
public class FixMessage
{
  public static final char SOH = '\u0001';

  private final List<Integer> m_tags = new ArrayList<>();
  private final List<String> m_values = new ArrayList<>();

  public FixMessage() {
  }

  /** A message of the type (tag 35); a text that holds fields ("35=...", as encode writes it) is decoded (added by N15). */
  public FixMessage(String type) {
    if (type != null && type.indexOf('=') > 0) {
      FixMessage m = decode(type);
      for (int i = 0; i < m.size(); i++)
        add(m.getTag(i), m.getValue(i));
    } else
      add(FixTags.MSG_TYPE, type);
  }

  /** A copy of the fields of another message. */
  public FixMessage(FixMessage other) {
    for (int i = 0; i < other.size(); i++)
      add(other.getTag(i), other.getValue(i));
  }

  public String getType() { return get(FixTags.MSG_TYPE); }

  public boolean isType(String type) { return type.equals(getType()); }

  /** Appends a field; a null value is left out. */
  public FixMessage add(int tag, String value) {
    if (value != null) {
      m_tags.add(tag);
      m_values.add(value);
    }
    return this;
  }

  public FixMessage add(int tag, int value) { return add(tag, String.valueOf(value)); }

  public FixMessage add(int tag, long value) { return add(tag, String.valueOf(value)); }

  public FixMessage add(int tag, double value) { return add(tag, String.valueOf(value)); }

  public FixMessage add(int tag, char value) { return add(tag, String.valueOf(value)); }

  /** Sets the first field of the tag, or appends it. */
  public FixMessage set(int tag, String value) {
    int i = indexOf(tag, 0);
    if (i < 0)
      return add(tag, value);
    m_values.set(i, value);
    return this;
  }

  public int size() { return m_tags.size(); }

  public int getTag(int index) { return m_tags.get(index); }

  public String getValue(int index) { return m_values.get(index); }

  /** The index of the first field of the tag at or after from; -1 if none. */
  public int indexOf(int tag, int from) {
    for (int i = Math.max(from, 0); i < m_tags.size(); i++)
      if (m_tags.get(i) == tag)
        return i;
    return -1;
  }

  public boolean has(int tag) { return indexOf(tag, 0) >= 0; }

  /** The value of the first field of the tag; null if none. */
  public String get(int tag) {
    int i = indexOf(tag, 0);
    return i < 0 ? null : m_values.get(i);
  }

  public String get(int tag, String def) {
    String v = get(tag);
    return v == null ? def : v;
  }

  /** The value as an int; 0 if missing or not a number. */
  public int getInt(int tag) { return getInt(tag, 0); }

  public int getInt(int tag, int def) {
    try {
      String v = get(tag);
      return v == null ? def : Integer.parseInt(v.trim());
    } catch (NumberFormatException e) {
      return def;
    }
  }

  /** The value as a double; 0 if missing or not a number. */
  public double getDouble(int tag) { return getDouble(tag, 0); }

  public double getDouble(int tag, double def) {
    try {
      String v = get(tag);
      return v == null ? def : Double.parseDouble(v.trim());
    } catch (NumberFormatException e) {
      return def;
    }
  }

  public char getChar(int tag) {
    String v = get(tag);
    return v == null || v.isEmpty() ? 0 : v.charAt(0);
  }

  /** "Y" is true. */
  public boolean getBoolean(int tag) { return "Y".equals(get(tag)); }

  /** The values of every field of the tag, in order. */
  public List<String> getAll(int tag) {
    List<String> list = new ArrayList<>();
    for (int i = 0; i < m_tags.size(); i++)
      if (m_tags.get(i) == tag)
        list.add(m_values.get(i));
    return list;
  }

  /**
   * The entries of a repeating group: each entry starts at a field of the first tag and runs up
   * to the next one (or the end of the message).
   */
  public List<FixMessage> getGroups(int firstTag) {
    List<FixMessage> groups = new ArrayList<>();
    FixMessage cur = null;
    for (int i = 0; i < m_tags.size(); i++) {
      int tag = m_tags.get(i);
      if (tag == firstTag)
        groups.add(cur = new FixMessage());
      if (cur != null)
        cur.add(tag, m_values.get(i));
    }
    return groups;
  }

  /** The wire text, without the ending newline. */
  public String encode() {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < m_tags.size(); i++) {
      if (i > 0)
        sb.append(SOH);
      sb.append(m_tags.get(i)).append('=');
      escape(sb, m_values.get(i));
    }
    return sb.toString();
  }

  /** The message of a wire line (a trailing newline or carriage return is ignored); fields that are not "tag=value" are skipped. */
  public static FixMessage decode(String line) {
    FixMessage msg = new FixMessage();
    int end = line.length();
    while (end > 0 && (line.charAt(end - 1) == '\n' || line.charAt(end - 1) == '\r'))
      end--;
    int pos = 0;
    while (pos < end) {
      int next = line.indexOf(SOH, pos);
      if (next < 0 || next > end)
        next = end;
      int eq = line.indexOf('=', pos);
      if (eq > pos && eq < next) {
        try {
          msg.add(Integer.parseInt(line.substring(pos, eq).trim()), unescape(line.substring(eq + 1, next)));
        } catch (NumberFormatException e) {
          // not a field: skipped
        }
      }
      pos = next + 1;
    }
    return msg;
  }

  private static void escape(StringBuilder sb, String value) {
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (c == '\\')
        sb.append("\\\\");
      else if (c == '\n')
        sb.append("\\n");
      else if (c == SOH)
        sb.append("\\a");
      else
        sb.append(c);
    }
  }

  private static String unescape(String value) {
    if (value.indexOf('\\') < 0)
      return value;
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (c == '\\' && i + 1 < value.length()) {
        char n = value.charAt(++i);
        sb.append(n == 'n' ? '\n' : n == 'a' ? SOH : n);
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  @Override
  public String toString() { return encode().replace(SOH, '|'); }

  /** A message of the one-letter type. */
  public FixMessage(char type) {
    this(String.valueOf(type));
  }

  /** Appends the fields after the type in wire form (each led by SOH); a message that holds its body elsewhere writes it here. */
  public void appendTo(StringBuffer sb) {
    for (int i = 0; i < m_tags.size(); i++)
      if (m_tags.get(i) != FixTags.MSG_TYPE)
        a(sb, m_tags.get(i), m_values.get(i));
  }

  /** Appends one field in wire form, led by SOH; a null value is left out. */
  protected void a(StringBuffer sb, int tag, String value) {
    if (value != null)
      sb.append(SOH).append(new FixMessage().add(tag, value).encode());
  }

  /** The wire text of the type and of the fields that appendTo writes. */
  public String encodeBody() {
    StringBuffer sb = new StringBuffer();
    appendTo(sb);
    return FixTags.MSG_TYPE + "=" + getType() + sb;
  }
}

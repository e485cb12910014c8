package jfix;

/**
 * Splits a text at a separator. Unlike StringTokenizer it keeps empty fields, so ";Day" gives
 * "" and then "Day"; past the last field nextToken returns "".
 */
public class Tokenizer
{
  private final String m_text;
  private final String m_separator;
  private int m_pos;

  public Tokenizer(String text, String separator) {
    m_text = text == null ? "" : text;
    m_separator = separator;
  }

  public boolean hasMoreTokens() { return m_pos <= m_text.length(); }

  public String nextToken() {
    if (m_pos > m_text.length()) {
      return "";
    }
    int end = m_text.indexOf(m_separator, m_pos);
    if (end < 0) {
      end = m_text.length();
    }
    String token = m_text.substring(m_pos, end);
    m_pos = end + m_separator.length();
    return token;
  }
}

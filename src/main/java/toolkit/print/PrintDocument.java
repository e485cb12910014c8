package toolkit.print;

/**
 * The text that a print action prints, built anew before each print.
 */
public class PrintDocument
{
  private final StringBuilder m_content = new StringBuilder();

  public void clear() { m_content.setLength(0); }

  public void setContent(String content)
  {
    clear();
    m_content.append(content);
  }

  public String getContent() { return m_content.toString(); }
}

package twslaunch.jutils;

/**
 * Collects the lines of a state dump.
 */
public class StateWriter
{
  private final StringBuilder m_text = new StringBuilder();

  public StateWriter append(String line)
  {
    m_text.append(line).append('\n');
    return this;
  }

  public String toString() { return m_text.toString(); }
}

package jclient;

/**
 * The session's links between windows.
 */
public class LinkManager
{
  private final RowLink m_rowLink = new RowLink();

  public RowLink getRowLink() { return m_rowLink; }
}

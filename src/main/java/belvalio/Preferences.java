package belvalio;

import jxmlable.DontObfuscate;

/**
 * The user's choices of how the program starts.
 */
public class Preferences implements DontObfuscate
{
  // the first workspace is the Quote Matrix preset instead of the standard one
  private boolean m_quoteMatrix;

  public boolean useQuoteMatrix() { return m_quoteMatrix; }

  public void setQuoteMatrix(boolean quoteMatrix) { m_quoteMatrix = quoteMatrix; }
}

package belvalio;

import jxmlable.DontObfuscate;

/**
 * The settings of the quote matrix: whether trailing columns that hold only blank rows go when the
 * window gets narrower.
 */
public class QuoteMatrixSettings implements DontObfuscate
{
  private boolean m_removeEmptyColumns = true;

  public boolean removeEmptyColumns() { return m_removeEmptyColumns; }

  public void setRemoveEmptyColumns(boolean remove) { m_removeEmptyColumns = remove; }
}

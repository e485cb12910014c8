package portfolio;

import java.util.function.Predicate;

import talrenex.ExecEntry;

/**
 * The symbol filter of the trades report: executions of contracts whose symbol starts with the
 * text typed (any case); an empty text takes all.
 */
class ReportFilter implements Predicate<ExecEntry>
{
  final PortfolioPanel owner;
  private String m_text = "";

  ReportFilter(PortfolioPanel owner, Object unused)
  {
    this.owner = owner;
  }

  /** Sets the text; true when it changed. */
  boolean setFilter(String text)
  {
    String t = text == null ? "" : text.trim().toUpperCase();
    if (t.equals(m_text))
      return false;
    m_text = t;
    return true;
  }

  public boolean test(ExecEntry e) { return m_text.isEmpty() || String.valueOf(e.getSymbol()).toUpperCase().startsWith(m_text); }
}

package feature.company.fundamentals;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The sections of the fundamentals window that have data, in the order they are offered.
 */
public class ActiveSections implements Iterable<FundamentalsSection>
{
  private final List<FundamentalsSection> m_sections = new ArrayList<FundamentalsSection>();

  public void add(FundamentalsSection section) { m_sections.add(section); }

  public int size() { return m_sections.size(); }

  public Iterator<FundamentalsSection> iterator() { return m_sections.iterator(); }
}

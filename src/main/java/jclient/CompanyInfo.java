package jclient;

/**
 * The company of a contract as its contract details give it; a field is null while unknown.
 */
public class CompanyInfo
{
  private final String m_name;
  private final String m_sector;
  private final String m_industry;
  private final String m_category;

  public CompanyInfo(String name, String sector, String industry, String category) {
    m_name = name;
    m_sector = sector;
    m_industry = industry;
    m_category = category;
  }

  public String getName() { return m_name; }

  public String getSector() { return m_sector; }

  public String getIndustry() { return m_industry; }

  public String getCategory() { return m_category; }
}

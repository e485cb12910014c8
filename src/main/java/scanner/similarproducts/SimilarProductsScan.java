package scanner.similarproducts;

import jclient.Record;

/**
 * The result of a scan for the products similar to a contract.
 */
public class SimilarProductsScan
{
  private final Record m_subject;
  private final Record[] m_products;

  public SimilarProductsScan(Record subject, Record[] products)
  {
    m_subject = subject;
    m_products = products.clone();
  }

  public Record getSubject() { return m_subject; }

  public Record[] getProducts() { return m_products.clone(); }
}

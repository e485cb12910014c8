package feature.company.fundamentals.logic;

import jclient.QuoteRecord;

/**
 * What the header of the fundamentals window shows: the company and its quote.
 */
public interface HeaderModel
{
  QuoteRecord getQuote();

  String getCompanyName();
}

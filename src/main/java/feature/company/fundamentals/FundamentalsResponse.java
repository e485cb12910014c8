package feature.company.fundamentals;

import solleza.xml.QueryResponse;

/**
 * The head of an answer to a fundamentals report query (the report itself is the raw data that
 * comes with it).
 */
public class FundamentalsResponse extends QueryResponse
{
}

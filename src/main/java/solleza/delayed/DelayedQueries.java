package solleza.delayed;

import jxmlable.XmlGenerator;
import jxmlable.XmlParser;

import solleza.xml.Query;
import solleza.xml.QueryError;

/**
 * Makes the delayed-data queries of failed real-time ones.
 */
public class DelayedQueries
{
  /** A copy of the query (same id, so its answer goes where the first one's would) asking for delayed data. */
  public Query create(Query query, QueryError error)
  {
    Query delayed = new Query();
    XmlParser.parse(delayed, XmlGenerator.toElement(query));
    delayed.a(query.getRequestBuilder());
    delayed.setDelayed(true);
    return delayed;
  }
}

package solleza.xml;

/**
 * How the answer of a historical query joins the data already held: APPEND adds it, REPLACE
 * replaces it, PRE_QUERY fetches the extra time before the held data; d is the update of the newest
 * bars of a streaming graph (its bar size is kept).
 */
public enum QueryMode
{
  APPEND, REPLACE, PRE_QUERY, d
}

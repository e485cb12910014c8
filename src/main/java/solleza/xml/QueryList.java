package solleza.xml;

import java.util.ArrayList;

/**
 * The historical queries built for one request, in the order they are sent.
 */
public class QueryList extends ArrayList
{
}

package solleza.xml;

import java.util.ArrayList;

/**
 * The cancels sent together.
 */
public class ListOfCancelQueries extends ArrayList
{
}

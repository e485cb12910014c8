package solleza.xml;

import java.util.ArrayList;

/**
 * The queries sent together.
 */
public class ListOfQueries extends ArrayList
{
}

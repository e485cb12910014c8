package belvalio;

import java.util.HashMap;

/**
 * Contract id lists (ListOfConids) by a text key such as a news feed or topic code.
 */
public class MapStringToConids extends HashMap
{
}

package belvalio;

import java.util.ArrayList;

/**
 * A list of contract ids (Integers), saved with the settings.
 */
public class ListOfConids extends ArrayList
{
}

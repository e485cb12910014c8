package feature.selector;

import java.util.ArrayList;

/**
 * The keys of the features the user switched off, kept in the settings.
 */
public class ArFeatures extends ArrayList
{
}

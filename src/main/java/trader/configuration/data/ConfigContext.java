package trader.configuration.data;

/**
 * A node of the settings tree under which settings pages are placed.
 */
public interface ConfigContext
{
}

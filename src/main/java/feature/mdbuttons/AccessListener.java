package feature.mdbuttons;

import jclient.record.AccessLevelWatcher;

/**
 * Watches the market data access level of the records it is added to through AccessNotifier.
 */
public interface AccessListener extends AccessLevelWatcher
{
}

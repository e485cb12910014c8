/*
 * Event source that marks changes from the global configuration; isDefault stays false.
 */
package feature.selector;

class GlobalConfigEventSource extends FeatureEventSource
{

    public String toString()
    {
        return "FeatureEventSource.FROM_GLOBAL_CONFIG";
    }

    GlobalConfigEventSource()
    {
        super((NullEventSource)null);
    }
}

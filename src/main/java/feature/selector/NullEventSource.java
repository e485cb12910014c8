/*
 * Event source that marks changes with no particular origin; isDefault stays false.
 */
package feature.selector;

class NullEventSource extends FeatureEventSource
{

    public String toString()
    {
        return "FeatureEventSource.NULL";
    }

    NullEventSource()
    {
        super((NullEventSource)null);
    }
}

/*
 * Event source whose isDefault answers true; it is the only kind that does, and it marks changes
 * made by default values.
 */
package feature.selector;

class DefaultEventSource extends FeatureEventSource
{

    public boolean isDefault()
    {
        return true;
    }

    public String toString()
    {
        return "FeatureEventSource.DEFAULT";
    }

    DefaultEventSource()
    {
        super((NullEventSource)null);
    }
}

/*
 * Event source that marks changes made in the GUI; isDefault stays false.
 */
package feature.selector;

class GuiEventSource extends FeatureEventSource
{

    public String toString()
    {
        return "FeatureEventSource.FROM_GUI";
    }

    GuiEventSource()
    {
        super((NullEventSource)null);
    }
}

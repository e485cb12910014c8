/*
 * Fixed set of instances that tell where a feature change came from. Only DEFAULT answers true
 * from isDefault. The private constructor limits subclasses to this package, which reach it
 * through the marker constructor.
 */
package feature.selector;

public class FeatureEventSource
{

    public static final FeatureEventSource NULL = new NullEventSource();
    public static final FeatureEventSource DEFAULT = new DefaultEventSource();
    public static final FeatureEventSource FROM_GUI = new GuiEventSource();
    public static final FeatureEventSource FROM_GLOBAL_CONFIG = new GlobalConfigEventSource();


    public boolean isDefault()
    {
        return false;
    }

    private FeatureEventSource()
    {
    }

    /**
     * The argument is ignored. It only lets package subclasses chain to the private constructor.
     */
    FeatureEventSource(NullEventSource nulleventsource)
    {
        this();
    }
}

/*
 * Property handler bound to one MFeature. When an event's key names one of that feature's
 * sub-features, it reads the feature's current default flag and finds the matching index in its
 * default-values list. It then reports that index to the owner with source DEFAULT and stores the
 * flag. Events for other keys, or flags missing from the list, change nothing.
 */
package feature.selector;

class FeatureDefaultListener
    implements PropertyHandler
{

    final MFeature feature; 
    
    private FeatureDefaultListener(MFeature mfeature)
    {
        super();
        feature = mfeature;
    }

    public void handleEvent(TextPainter textpainter)
    {
        // Keys that do not belong to this feature are ignored.
        if ((Feature) MFeature.featuresOf(feature).get(textpainter.getProperty().getKey()) == null)
        {
            return;
        }
        final boolean isDefault = feature.isDefault();
        int i = Feature.findIndex(MFeature.defaultValuesOf(feature), isDefault);
        // An index of -1 means the flag has no entry in the list, so the owner is not told.
        if (i == -1)
        {
            return;
        } else
        {
        	// The owner is updated before the stored state changes.
        	MFeature.ownerOf(feature).updateDefault(feature, i, FeatureEventSource.DEFAULT);
            MFeature.setDefaultState(feature, isDefault);
            return;
        }
    }

    /**
     * Package-visible route to the private constructor.
     */
    FeatureDefaultListener(MFeature mfeature, ConstructorMarker marker)
    {
        this(mfeature);
    }

}

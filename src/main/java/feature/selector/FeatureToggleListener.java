/*
 * Property handler bound to one MFeature. When an event's key names one of its sub-features, it
 * reads the feature's selected flag and finds its index in the selected-values list. It then
 * updates the owner's feature set at that index and stores the flag. Other keys, or flags missing
 * from the list, change nothing.
 */
package feature.selector;

class FeatureToggleListener
    implements PropertyHandler
{

    final MFeature feature; 
    
    private FeatureToggleListener(MFeature mfeature)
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
        final boolean selected_status = feature.isSelected();
        int i = Feature.findIndex(MFeature.selectedValuesOf(feature), selected_status);
        // An index of -1 means no matching entry, so the feature set is left unchanged.
        if (i == -1)
        {
            return;
        } else
        {
        	// Unlike the default listener, the update carries no event source.
        	MFeature.ownerOf(feature).getFeatureSet().update(feature, i);
            MFeature.setSelectedState(feature, selected_status);
            return;
        }
    }

    /**
     * Package-visible route to the private constructor.
     */
    FeatureToggleListener(MFeature mfeature, ConstructorMarker marker)
    {
        this(mfeature);
    }

}

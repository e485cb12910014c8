/*
 * List of features kept in two backing lists: plain features first, then MFeature instances.
 * Index, size, contains and removal treat them as one sequence, so adding an MFeature never moves
 * the position of a plain feature.
 */
package feature.selector;

import java.util.ArrayList;

class FeatureList
{

    private final ArrayList features;
    private final ArrayList mFeatures;

    private FeatureList()
    {
        features = new ArrayList();
        mFeatures = new ArrayList();
    }

    public boolean contains(Feature feature)
    {
        // A feature may be in either list, so both are checked.
        return features.contains(feature) || mFeatures.contains(feature);
    }

    /**
     * Indexes past the plain list continue into the MFeature list. With 2 plain and 3 MFeature
     * entries, get(3) returns mFeatures.get(1). Indexes out of range throw from ArrayList.
     */
    public Feature get(int i)
    {
        if (i < features.size())
        {
            return (Feature) features.get(i);
        } else
        {
            return (Feature) mFeatures.get(i - features.size());
        }
    }

    public int size()
    {
        return features.size() + mFeatures.size();
    }

    public void clear()
    {
        features.clear();
        mFeatures.clear();
    }

    public void remove(Feature feature)
    {
        // The runtime type picks the list, and only the first matching occurrence is removed.
        if (feature instanceof MFeature)
        {
            mFeatures.remove(feature);
            return;
        } else
        {
            features.remove(feature);
            return;
        }
    }

    public void add(Feature feature)
    {
        // The same type test as remove, so a feature is always looked for in the list it was added
        // to.
        if (feature instanceof MFeature)
        {
            mFeatures.add(feature);
            return;
        } else
        {
            features.add(feature);
            return;
        }
    }

    public String toString()
    {
        return (new StringBuilder()).append(features.toString()).append(" ").append(mFeatures.toString()).toString();
    }

    /**
     * Package-visible route to the private constructor.
     */
    FeatureList(FeatureListMarker marker)
    {
        this();
    }
}

package feature.selector;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A feature that follows other features (its members): it is on while they are all on, and in its
 * default state while they all are in theirs.
 */
public class MFeature extends Feature
{
  private static final boolean[] VALUES = { false, true };

  private final Map<String, Feature> m_features = new LinkedHashMap<String, Feature>();
  private final PlainTitlePanel m_owner;
  private boolean m_selectedState;
  private boolean m_defaultState;

  public MFeature(SelectorRoute route, Feature member, PlainTitlePanel owner)
  {
    super(route);
    m_owner = owner;
    m_features.put(member.b(), member);
  }

  public boolean isSelected()
  {
    for (Feature f : m_features.values())
      if (!f.g())
        return false;
    return true;
  }

  public boolean isDefault()
  {
    for (Feature f : m_features.values())
      if (!f.isDefault())
        return false;
    return true;
  }

  /** Listens to the members and takes their state now. */
  void link()
  {
    for (String key : m_features.keySet())
    {
      m_owner.addHandler(key, new FeatureToggleListener(this, (ConstructorMarker)null));
      m_owner.addHandler(key, new FeatureDefaultListener(this, (ConstructorMarker)null));
    }
    m_owner.update(this, Feature.findIndex(VALUES, isSelected()));
    m_selectedState = isSelected();
    m_defaultState = isDefault();
  }

  static Map featuresOf(MFeature feature) { return feature.m_features; }

  static boolean[] selectedValuesOf(MFeature feature) { return VALUES; }

  static boolean[] defaultValuesOf(MFeature feature) { return VALUES; }

  static PlainTitlePanel ownerOf(MFeature feature) { return feature.m_owner; }

  static void setSelectedState(MFeature feature, boolean state) { feature.m_selectedState = state; }

  static void setDefaultState(MFeature feature, boolean state) { feature.m_defaultState = state; }
}

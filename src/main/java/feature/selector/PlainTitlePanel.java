package feature.selector;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import belvalio.SettingsVersion;

import jclient.ClientConfig;

/**
 * The registry of the features by key: each with the settings version that brought it, what it
 * requires and whether the selector's list shows it. Routes the session may not use are taken out:
 * they have no feature and count as off. Handlers registered under a key (or DEFAULT_KEY for all)
 * hear each change.
 */
public class PlainTitlePanel
{
  private final ClientConfig m_client;
  private final Map<String, Feature> m_features = new LinkedHashMap<String, Feature>();
  private final Set<String> m_takenOut = new HashSet<String>();
  private final Map<String, List<PropertyHandler>> m_handlers = new ConcurrentHashMap<String, List<PropertyHandler>>();
  private RegistryListener m_listener;

  public PlainTitlePanel(ClientConfig client)
  {
    m_client = client;
    for (SelectorRoute route : SelectorDefaults.GATES)
      a(route, FeatureManager.VERSION_859);
  }

  public ClientConfig getClient() { return m_client; }

  /** Registers the route's feature (or returns the one registered) brought by the version. */
  public synchronized Feature a(SelectorRoute route, SettingsVersion version)
  {
    Feature feature = m_features.get(route.b());
    if (feature == null)
      feature = add(new Feature(route));
    if (feature.getVersion() == null)
      feature.setVersion(version);
    return feature;
  }

  /** Registers the feature with the state it has for new users. */
  public Feature a(SelectorRoute route, SettingsVersion version, boolean defaultState)
  {
    Feature feature = a(route, version);
    setDefault(feature, defaultState);
    return feature;
  }

  /** Registers a feature that the selector's list leaves out. */
  public Feature b(SelectorRoute route, SettingsVersion version)
  {
    Feature feature = a(route, version);
    feature.setHidden(true);
    return feature;
  }

  /** Introduces the route again in the version, with its default state, under the parent when given. */
  public void a(SelectorRoute route, SelectorRoute parent, SettingsVersion version, boolean defaultState)
  {
    Feature feature = a(route, version, defaultState);
    feature.setVersion(version);
    if (parent != null)
      feature.require(new Feature[] { a(parent, version) });
  }

  public void a(SelectorRoute[] routes, SelectorRoute parent, SettingsVersion version, boolean defaultState)
  {
    for (SelectorRoute route : routes)
      a(route, parent, version, defaultState);
  }

  /** Registers the route as a feature that follows the member's feature. */
  public synchronized MFeature a(SelectorRoute route, SelectorRoute member, FeatureManager manager, PlainTitlePanel owner, SettingsVersion version)
  {
    MFeature feature = new MFeature(route, a(member, version), owner);
    feature.setVersion(version);
    Feature old = m_features.get(route.b());
    if (old != null)
      m_features.remove(route.b());
    add(feature);
    return feature;
  }

  /** The route's feature is on only while one of the routes' is. */
  public void a(SelectorRoute route, SelectorRoute[] anyOf)
  {
    Feature feature = a(route, (SettingsVersion)null);
    List<Feature> group = new ArrayList<Feature>();
    for (SelectorRoute r : anyOf)
      group.add(a(r, (SettingsVersion)null));
    feature.require(group.toArray(new Feature[0]));
  }

  /** The route's feature is on only while all of the routes' are. */
  public void b(SelectorRoute route, SelectorRoute[] allOf)
  {
    for (SelectorRoute r : allOf)
      a(route, new SelectorRoute[] { r });
  }

  private Feature add(Feature feature)
  {
    feature.registry = this;
    m_takenOut.remove(feature.b());
    m_features.put(feature.b(), feature);
    return feature;
  }

  private void setDefault(Feature feature, boolean defaultState)
  {
    feature.setDefault(defaultState);
    // a feature that new users get off is off until the user or the stored state switches it on
    if (!defaultState)
      feature.a(false, true);
  }

  /** The feature of the key; null when none is registered. */
  public synchronized Feature a(String key) { return m_features.get(key); }

  public Feature c(SelectorRoute route) { return route == null ? null : a(route.b()); }

  /** Whether the key's route was taken out of the session. */
  public synchronized boolean c(String key) { return m_takenOut.contains(key); }

  public Feature find(String key) { return a(key); }

  public synchronized int b() { return m_features.size(); }

  public synchronized Feature[] e() { return m_features.values().toArray(new Feature[0]); }

  /** Takes the route out: the session may not use it, so it has no feature and is off. */
  public synchronized void a(SelectorRoute route)
  {
    m_features.remove(route.b());
    m_takenOut.add(route.b());
  }

  /** Leaves the route's feature out of the selector's list. */
  public void b(SelectorRoute route)
  {
    Feature feature = c(route);
    if (feature != null)
      feature.setHidden(true);
  }

  public void a(RegistryListener listener) { m_listener = listener; }

  /** Links the features that follow others to their members. */
  public void h()
  {
    for (Feature f : e())
      if (f instanceof MFeature)
        ((MFeature)f).link();
  }

  /** Leaves out of the list the features whose requirements were all taken out: they cannot be on. */
  public void d()
  {
    for (Feature f : e())
      for (Feature[] group : f.getRequirements())
      {
        boolean any = false;
        for (Feature r : group)
          any = any || a(r.b()) == r;
        if (!any)
          f.setHidden(true);
      }
  }

  /** Forgets every feature and handler. */
  public synchronized void c()
  {
    m_features.clear();
    m_takenOut.clear();
    m_handlers.clear();
  }

  /** The set of the features (the registry). */
  public PlainTitlePanel getFeatureSet() { return this; }

  /** Sets the following feature to the state of the index. */
  public void update(MFeature feature, int index)
  {
    feature.a(MFeature.selectedValuesOf(feature)[index], true);
  }

  /** Sets the following feature's default to the state of the index. */
  public void updateDefault(MFeature feature, int index, FeatureEventSource source)
  {
    feature.setDefault(MFeature.defaultValuesOf(feature)[index]);
  }

  public HandlerRegistration addHandler(String key, PropertyHandler handler)
  {
    List<PropertyHandler> list = m_handlers.computeIfAbsent(key, k -> new java.util.concurrent.CopyOnWriteArrayList<PropertyHandler>());
    list.add(handler);
    return new HandlerRegistration(this, key, handler);
  }

  void removeHandler(String key, PropertyHandler handler)
  {
    List<PropertyHandler> list = m_handlers.get(key);
    if (list != null)
      list.remove(handler);
  }

  void changed(Feature feature, int oldState)
  {
    if (m_listener != null)
      m_listener.changed(feature);
    TextPainter event = new TableAware(feature, oldState, FeatureEventSource.DEFAULT);
    for (String key : new String[] { feature.b(), SelectorConstants.DEFAULT_KEY })
    {
      List<PropertyHandler> list = m_handlers.get(key);
      if (list != null)
        for (PropertyHandler handler : list)
          handler.handleEvent(event);
    }
  }

  void refreshed(Feature feature)
  {
    if (m_listener != null)
      m_listener.refreshed(feature);
  }
}

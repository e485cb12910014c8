package jclient;

import java.util.Map;

import jattrib.Attribute;

import jfix.PermissionState;

/**
 * A push of the trading server about the session's features: their permission states by key, the
 * feature attributes by name, and the attributes whose features changed.
 */
public class FeatureUpdateEvent
{
  private final Map<String, PermissionState> m_states;
  private final Map<String, String> m_attributes;
  private final Map<String, Attribute> m_changed;

  public FeatureUpdateEvent(Map<String, PermissionState> states, Map<String, String> attributes, Map<String, Attribute> changed)
  {
    m_states = states;
    m_attributes = attributes;
    m_changed = changed;
  }

  /** The permission states by feature key. */
  public Map<String, PermissionState> Y() { return m_states; }

  /** The attribute values by name. */
  public Map<String, String> W() { return m_attributes; }

  /** The attributes whose features changed, by name. */
  public Map<String, Attribute> K() { return m_changed; }
}

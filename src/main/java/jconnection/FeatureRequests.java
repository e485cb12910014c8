package jconnection;

import java.util.LinkedHashMap;
import java.util.Map;

import feature.selector.SelectorRoute;

import jattrib.Attribute;

import jclient.FeatureUpdateEvent;

import jfix.FixMessage;
import jfix.FixTags;
import jfix.PermissionState;

/**
 * Reads the server's feature pushes: the permission state of each feature (a group from its key),
 * whose feature is refreshed, and the feature attributes (NAME=VALUE).
 */
class FeatureRequests
{
  static FeatureUpdateEvent toEvent(FixMessage message)
  {
    Map<String, PermissionState> states = new LinkedHashMap<String, PermissionState>();
    Map<String, Attribute> changed = new LinkedHashMap<String, Attribute>();
    for (FixMessage g : message.getGroups(FixTags.FEATURE_KEY))
    {
      String key = g.get(FixTags.FEATURE_KEY);
      PermissionState state = PermissionState.parse(g.get(FixTags.PERMISSION_STATE, ""));
      if (state != null)
        states.put(key, state);
      changed.put(key, new Attribute(key, new SelectorRoute(key), false));
    }
    Map<String, String> attributes = new LinkedHashMap<String, String>();
    for (String a : message.getAll(FixTags.FEATURE_ATTRIBUTE))
      if (a.indexOf('=') > 0)
        attributes.put(a.substring(0, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
    return new FeatureUpdateEvent(states, attributes, changed);
  }
}

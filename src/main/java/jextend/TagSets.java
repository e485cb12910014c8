package jextend;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The tag sets a message is sent to the server bridge as.
 */
public final class TagSets
{
  private TagSets() {}

  /** The tags of a message: its key and type. */
  public static Map<String, String> create(String key, int type)
  {
    Map<String, String> tags = new LinkedHashMap<String, String>();
    tags.put("key", key);
    tags.put("type", String.valueOf(type));
    return tags;
  }
}

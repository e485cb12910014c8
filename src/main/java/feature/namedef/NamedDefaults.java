package feature.namedef;

import belvalio.OrderDefault;

import jutils.StringUtils;

/**
 * Rules of the named order defaults.
 */
public class NamedDefaults
{
  /** A default with a name is a named default. */
  public static boolean isNamedDefault(OrderDefault od) { return od != null && StringUtils.isNotEmpty(od.getName()); }

  /** The category key of a security type: its code in upper case. */
  public static String toKey(String type) { return type == null ? "" : type.trim().toUpperCase(); }
}

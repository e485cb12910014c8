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

  /** The named default of the row: its own key, else the default of its contract's security type. */
  public static belvalio.NamedDefaultKey keyFor(jclient.Row row)
  {
    if (row instanceof jclient.BaseRow && ((jclient.BaseRow)row).getDefaultKey() != null)
      return ((jclient.BaseRow)row).getDefaultKey();
    jclient.Record r = row.getRecord();
    return new belvalio.NamedDefaultKey(toKey(r == null ? null : r.getSecType().getCode()) + ";");
  }


  /** The key names a default that exists and fits the contract of the order entry. */
  public static boolean isActive(belvalio.NamedDefaultKey key, jclient.OrderEntryPanel panel)
  {
    return key.matchesDefault() && key.matchesContract(panel.getContract());
  }
}

package jclient;

import ji18n.Language;

/**
 * Default texts of the rows.
 */
public class Defaults
{
  /** The name shown by a row without a record. */
  public String getEmptyName() { return Language.get("Empty_Row"); }
}

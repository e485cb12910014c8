/*
 * An ArrayList of strings that can start empty or hold the items of a given collection.
 */
package jutils;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A list of strings.
 */
@SuppressWarnings("serial")
public class ArString extends ArrayList<String>
{
  public ArString() {}

  public ArString(Collection<String> items)
  {
    super(items);
  }
}

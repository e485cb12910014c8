package jclient;

import feature.description.EntryList;

/**
 * A row with a name and a description.
 */
public interface DescribedRow
{
  String getName();

  EntryList getDescription();
}

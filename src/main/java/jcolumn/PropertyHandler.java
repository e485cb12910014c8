package jcolumn;

import jclient.ContractFieldTag;
import jclient.Record;

/**
 * Chooses the fields that a contract's label shows.
 */
public interface PropertyHandler
{
  ContractFieldTag[] getFieldTags(Record contract);
}

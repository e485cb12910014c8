package jclient;

import jfix.ContractType;

/**
 * Makes the contract of an id for a lookup: the session's record of it, else a bare one that the
 * lookup fills.
 */
public class ContractFactory
{
  public Record create(int conid, ContractType type)
  {
    Record known = ClientConfig.getInstance().getContractCache().find(conid);
    return known != null ? known : new Record(conid, "", jfix.FieldSet.NONE, "", "");
  }
}

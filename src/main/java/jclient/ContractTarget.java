package jclient;

/**
 * Where a contract picked for a window goes: its main contract.
 */
public enum ContractTarget
{
  PRIMARY
}

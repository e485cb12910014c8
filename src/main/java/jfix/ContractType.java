package jfix;

/**
 * What a contract is to the one that asks for it: the contract itself or its underlying.
 */
public enum ContractType
{
  CONTRACT, UNDERLYING
}

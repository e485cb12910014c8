package jclient.record;

/**
 * Is told when the market-data access level of an observed record changes.
 */
public interface IAccessLevelListener
{
  /** How the access level changed: access was granted or revoked. */
  enum Action { GRANTED, REVOKED }
}

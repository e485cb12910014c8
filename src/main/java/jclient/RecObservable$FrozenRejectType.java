package jclient;

/**
 * Why the server refused a subscription of a market-data line; NOT_REJECTED while none was refused.
 */
public enum RecObservable$FrozenRejectType
{
  NOT_REJECTED, REJECTED_SUBSCRIBE_REGULAR
}

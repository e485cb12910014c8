package jclient;

/**
 * How a request ended.
 */
public enum RequestStatus
{
  COMPLETE, FAILED, CANCELLED
}

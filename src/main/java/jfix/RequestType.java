package jfix;

/**
 * The kind of a request for contract records.
 */
public enum RequestType
{
  DEFAULT
}

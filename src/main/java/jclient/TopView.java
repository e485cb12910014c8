package jclient;

/**
 * The top-of-book view a row shows: none, the regular (real-time) data or the frozen data.
 */
public enum TopView
{
  NONE, REGULAR, FROZEN
}

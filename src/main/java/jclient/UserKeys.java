package jclient;

/**
 * Something whose user state (its sort, its layout) is kept under its own keys: a page.
 */
public interface UserKeys
{
  /** The key under which the state is kept. */
  String getUserKey();
}

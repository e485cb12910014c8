package jclient;

/**
 * Told when the program's configuration changed.
 */
public interface ConfigListener
{
  void onConfigChanged();
}

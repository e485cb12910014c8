package jxmlable;

/**
 * A configuration saved as XML under a name of its own.
 */
public interface Xmlable
{
  String getConfigName();
}

package jclient;

/**
 * What a page shows: the context that its panels and actions act in.
 */
public interface PageContext
{
  String getName();
}

package jclient;

/**
 * Picks pages.
 */
public interface PageFilter
{
  boolean accept(Page page);
}

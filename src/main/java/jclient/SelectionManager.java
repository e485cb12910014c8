package jclient;

import pelbetec.selection.SelectionProvider;

/**
 * Knows what the selected table of the program shows.
 */
public class SelectionManager
{
  private volatile SelectionProvider m_provider = SelectionProvider.NONE;

  public SelectionProvider getProvider() { return m_provider; }
}

package jclient;

import java.awt.Dimension;

/**
 * Default sizes of new windows.
 */
public class LayoutDefaults
{
  public static final Dimension defaultWindowSize = new Dimension(800, 500);
}

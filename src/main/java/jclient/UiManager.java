package jclient;

import twslaunch.veldaren.plaf.Theme;

import veldaren.plaf.ThemeProvider;

/**
 * The look of the program's windows: the current theme.
 */
public class UiManager
{
  public Theme getTheme() { return ThemeProvider.getTheme(); }
}

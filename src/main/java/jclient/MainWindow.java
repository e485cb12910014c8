package jclient;

import pelbetec.MainWinHotkeyMgr;

/**
 * The main window of the program as its menus and hotkeys see it.
 */
public interface MainWindow
{
  /** The hotkeys of the main window. */
  MainWinHotkeyMgr getHotkeyMgr();
}

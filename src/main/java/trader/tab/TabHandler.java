package trader.tab;

import java.awt.Component;

import jclient.TabData;

/**
 * The data of a page that handles its own tab: the component that carries its state (enabled while
 * the page may be used), destroyed with the page.
 */
public interface TabHandler extends TabData
{
  Component getState();

  void destroy();
}

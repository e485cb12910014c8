package jclient;

import java.awt.Component;

/**
 * A dialog as its messages see it: the component they show over, and whether it is detached.
 */
interface WindowProvider
{
  Component getMainComponent();

  boolean isDetached();
}

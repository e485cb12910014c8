package jclient.record;

import solleza.HmdsQueryListener;

/**
 * Whoever asked a historical query: the listener that hears its answer.
 */
public interface QueryOwner
{
  HmdsQueryListener getQueryListener();
}

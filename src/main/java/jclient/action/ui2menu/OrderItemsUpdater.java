package jclient.action.ui2menu;

import jclient.ClientConfig;

/**
 * Brings the items of an order menu up to date with the session.
 */
public abstract class OrderItemsUpdater
{
  public abstract void update(ClientConfig config);
}

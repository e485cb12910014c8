package jclient;

/**
 * Decides whether an order action applies.
 */
interface ActionFilter
{
  boolean matches(OrderAction action);
}

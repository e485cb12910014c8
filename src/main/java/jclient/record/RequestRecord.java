package jclient.record;

import solleza.HmdsQueryListener;

/**
 * The record of a historical request: the name of what asked (a chart, a time and sales window) and
 * the listener of its answers.
 */
public class RequestRecord implements QueryOwner
{
  private final String name;
  private final HmdsQueryListener listener;

  public RequestRecord(String name, HmdsQueryListener listener)
  {
    this.name = name;
    this.listener = listener;
  }

  public String getName() { return name; }

  public HmdsQueryListener getQueryListener() { return listener; }

  public String toString() { return "RequestRecord[" + name + "]"; }
}

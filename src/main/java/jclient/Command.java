package jclient;

import trader.common.tag.Tag;

/**
 * A command of the program that an action runs; its tag names it.
 */
public interface Command extends Runnable
{
  Tag getTag();
}

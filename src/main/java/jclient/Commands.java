package jclient;

import trader.action.Action;

/**
 * Makes the actions that run the program's commands.
 */
public class Commands
{
  public Action a(Command command)
  {
    return new Action(command, null, command.getTag(), null, ApplicationMode.FINANCIAL_DATA);
  }
}

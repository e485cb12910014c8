package trader.action;

/**
 * How the actions of a window apply to it; DEFAULT: as each action says.
 */
public enum ActionPolicy
{
  DEFAULT
}

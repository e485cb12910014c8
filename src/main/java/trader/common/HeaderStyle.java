package trader.common;

/**
 * How the header of a grouped frame looks: DEFAULT shows the link group button before the frame's
 * buttons.
 */
public enum HeaderStyle
{
  DEFAULT
}

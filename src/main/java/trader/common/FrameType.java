package trader.common;

/**
 * The kind of a client frame.
 */
public enum FrameType
{
  DEFAULT
}

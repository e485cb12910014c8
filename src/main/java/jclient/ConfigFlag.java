package jclient;

/**
 * An on/off setting of the configuration.
 */
interface ConfigFlag
{
  boolean isFlag();

  void setFlag(boolean flag);
}

package jclient;

/**
 * Hears the generic ticks of one type of a record.
 */
public interface TorleRelListener
{
  void onGenericTick(int tickType, RealtimeTick tick);
}

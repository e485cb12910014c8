package jclient;

import jclient.record.RecordChangeEnum;

/**
 * Stands for a record towards its users: its state, and the changes that they report of it.
 */
abstract class RecordProxy
{
  public abstract Record getRecord();

  public abstract boolean isAvailable();

  public abstract double getLastValue();

  public abstract void onChange(RecordChangeEnum change, boolean markOnly);

  public abstract void onGenerationChange(int generation, RecordChangeEnum change);

  public abstract void onValueChange(RecordChangeEnum change, double oldVal, double newVal);
}

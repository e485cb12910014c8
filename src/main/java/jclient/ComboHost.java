package jclient;

/**
 * Where a new combo goes: the table that gets a row for it.
 */
public interface ComboHost
{
  void addCombo(Record combo);
}

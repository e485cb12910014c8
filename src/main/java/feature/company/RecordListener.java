package feature.company;

import jclient.Record;

/**
 * Is told when the company data of a record change.
 */
public interface RecordListener
{
  void onChange(Record subject);
}

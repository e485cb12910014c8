package jclient;

/**
 * A depth record whose listeners are told of new depth data.
 */
public interface DeepRecordObservable
{
  /** Which listeners new data reaches: all of them, or only those outside the API. */
  enum Scope
  {
    NON_API, ALL
  }
}

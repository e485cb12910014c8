package jclient.record;

/**
 * One update of a record's market data, as tick listeners receive it.
 */
public class RecordUpdate {
}

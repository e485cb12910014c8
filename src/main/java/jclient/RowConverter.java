package jclient;

/**
 * Converts a contract before it goes into a row that asks for conversion.
 */
public interface RowConverter {

    Record convert(Record record);
}

package jclient;

import java.util.List;

/**
 * Gives a table page its rows.
 */
public interface RowSource
{
  /** The rows, in order; read on every load. */
  List getRows();
}

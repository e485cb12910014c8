package jfix;

import java.util.List;

/**
 * A source of the entries of a message batch (queries or cancels).
 */
public interface SourceReader
{
  /** The entries, in order. */
  List readAll();
}

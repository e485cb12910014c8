package jclient;

import jbook.BookEntry;

/**
 * Told of the differences between two sides of a depth book, walked side by side.
 */
interface BookDiffListener
{
  /** An entry of the first side with no counterpart in the second. */
  void onRemoved(BookEntry entry, int index);

  /** An entry of the second side with no counterpart in the first, found at index of the first. */
  void onAdded(int index, BookEntry entry, int newIndex);

  /** Entries of both sides at the same level. */
  void onMatched(BookEntry entry, int index, BookEntry newEntry, int newIndex);
}

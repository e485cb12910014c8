package jtable.tree;

/**
 * A row that caches values computed from other rows.
 */
public interface CachingRow
{
  void clearCache();
}

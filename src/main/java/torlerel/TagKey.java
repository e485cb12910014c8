/*
 * Interned (tag id, tag type) keys used by the tick tag registry's sorted maps. of() returns one
 * shared instance per pair from a static cache. Ordering and hashing use a long that packs the two
 * ints, while equality compares the ints themselves.
 */
package torlerel;

import java.util.HashMap;

class TagKey implements Comparable {
   private static final HashMap keyCache = new HashMap();
   private final int tagId;
   private final int tagType;
   private final long packedKey;

   /**
    * The first call for a pair creates and caches the key; later calls for that pair return the
    * cached instance.
    */
   public static TagKey of(int tagId, int tagType) {
      long key = packKey(tagId, tagType);
      TagKey tagKey = (TagKey)keyCache.get(key);
      if (tagKey == null) {
         tagKey = new TagKey(tagId, tagType);
         keyCache.put(key, tagKey);
      }

      return tagKey;
   }

   private static long packKey(int tagId, int tagType) {
      // Example: (232, 0) packs to 23200000 and (3, 1) to 300001. Pairs stay distinct and sort by
      // id, then type, while tagType lies in 0..99999.
      return (long)tagId * 100000L + (long)tagType;
   }

   private TagKey(int tagId, int tagType) {
      this.tagId = tagId;
      this.tagType = tagType;
      this.packedKey = packKey(tagId, tagType);
   }

   public int compareKeys(TagKey other) {
      int flowMode = TorleRelBase.mode;
      // With mode 0 the result is -1, 0 or 1 by packed-key order, which the registry's TreeMaps
      // rely on through compareTo.
      int result = this.packedKey < other.packedKey ? -1 : (this.packedKey == other.packedKey ? 0 : 1);
      if (flowMode == 0) {
         if (result < 0) {
            return -1;
         }

         result = this.packedKey < other.packedKey ? -1 : (this.packedKey == other.packedKey ? 0 : 1);
      }

      if (flowMode == 0) {
         result = result == 0 ? 0 : 1;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Keeps only the low 32 bits of the packed key. Equal keys share a packed key, so hashing
      // stays consistent with equals.
      return (int)this.packedKey;
   }

   @Override
   public boolean equals(Object other) {
      int flowMode = TorleRelBase.mode;
      Object candidate = this;
      if (flowMode == 0) {
         if (candidate == other) {
            return true;
         }

         candidate = other;
      }

      if (flowMode == 0) {
         if (!(candidate instanceof TagKey)) {
            return false;
         }

         candidate = other;
      }

      TagKey key = (TagKey)candidate;
      int left = this.tagId;
      int right = key.tagId;
      if (flowMode == 0) {
         if (left != right) {
            return false;
         }

         left = this.tagType;
         if (flowMode != 0) {
            return left != 0;
         }

         right = key.tagType;
      }

      return left == right;
   }

   public int compareTo(Object other) {
      return this.compareKeys((TagKey)other);
   }
}

package cybezo.data.cache;

import java.util.Date;

import jutils.StringUtils;

/**
 * CacheKey is a key used to tie waiting queries to a common previous (pre)query.
 *
 * Equals/hashcode is to always recognize same group of waiting queries, basically
 * same cache, starting date
 */
class CacheKey {
  private final GraphCache cache;
  private final Date date;

  CacheKey(GraphCache cache, Date date) {
    this.cache=cache;
    this.date=date;
  }

  @Override
  public boolean equals(Object o) {
    int tmp= GraphQueryCache.stateToggle;
    if(tmp==0) {
      if(o==this)
        return true;
      if(!(o instanceof CacheKey))
        return false;
    }
    CacheKey otherKey=(CacheKey)o;
    // Caches compare by identity. This matches hashCode, since GraphCache keeps Object's hashCode.
    if(tmp==0 && otherKey.cache!=cache)
      return false;
    return StringUtils.safeEquals(otherKey.date,date);
  }

  @Override
  public int hashCode() {
    int tmp= GraphQueryCache.stateToggle;
    // 37 times the cache hash, plus the date hash; a null date adds 0.
    int hashcode=37*cache.hashCode();
    return hashcode+(tmp==0?(date==null?0:date.hashCode()):date.hashCode());
  }
}

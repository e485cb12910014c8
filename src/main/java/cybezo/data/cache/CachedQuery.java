/*
 * Holds one planned graph request as unchanging values: the settings, two optional dates and an
 * offset. GraphQueryCache builds one from each requestGraph call, keeps it in waiting lists and
 * hands it back to planning until its data is served. Equality and hashing look only at the
 * settings id, so the dates and offset do not make two entries different.
 */
package cybezo.data.cache;

import java.util.Date;

import belvalio.chart.TwsGraphSettings;

import jutils.ExtendedCalendar;

import twslaunch.jutils.DebugFlags;

class CachedQuery {
  private final TwsGraphSettings settings;
  private final Date startDate;
  private final Date endDate;
  private final long offset;

  public TwsGraphSettings getSettings() {
    return settings;
  }


  public Date getStartDate() {
    return startDate;
  }


  public Date getEndDate() {
    return endDate;
  }


  public long getOffset() {
    return offset;
  }

  public CachedQuery(TwsGraphSettings settings, Date startDate,
                     Date endDate, long offset) {
    this.settings = settings;
    this.startDate = startDate;
    this.endDate=endDate;
    this.offset = offset;

  }


  /**
   * With stateToggle at zero, the result is true only for another CachedQuery whose settings id
   * equals this one's. Two queries for the same graph with different dates or offsets are
   * therefore equal, and applyPlan's contains check will not add the second. With a non-zero
   * toggle, any CachedQuery matches.
   */
  @Override
  public boolean equals(Object o) {
    int tmp= GraphQueryCache.stateToggle;
    boolean elementsEqual=false;
    boolean instance=o instanceof CachedQuery;
    if(tmp==0) {
      if(instance) {
        CachedQuery other=(CachedQuery)o;
        elementsEqual=this.settings.getId().equals(other.settings.getId());
      }
      instance=elementsEqual;
    }
    return instance;
  }

  /**
   * Hashes the same settings id that equals compares, so equal entries land in the same hash
   * bucket.
   */
  @Override
  public int hashCode() {
    return this.settings.getId().hashCode();
  }

  @Override
  public String toString() {
  String toReturn;
    int tmp = GraphQueryCache.stateToggle;
    String start;
    if(startDate==null)
      start="";
    else {
      start=" start: "+ ExtendedCalendar.formatShort(startDate.getTime());
    }
    String end;
    if(endDate==null)
      end="";
    else {
      end=" end: "+ExtendedCalendar.formatShort(endDate.getTime());
    }
    // The offset is shown only when non-zero, e.g. 300 gives " +300". Null dates are omitted.
    String offset=this.offset==0?"":" +"+ this.offset;
    toReturn=tmp==0?("CachedQuery["+this.settings.getId()+start+end+offset+"]"):"CachedQuery["+this.settings.getId()+start+end+offset+"]";
    return toReturn;
  }
}

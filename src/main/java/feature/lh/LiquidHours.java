package feature.lh;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The liquid (regular) sessions of a contract's day: each "HHmm-HHmm" of its trading hours, in the
 * time zone of the hours. As a weekday template it gives a chart's trading calendar the sessions of
 * its days without bars: those of the hours Monday to Friday, none at weekends.
 */
public class LiquidHours implements com.ib.chart.data.DayOffsetProvider
{
  private final int[][] sessions;
  private final TimeZone zone;

  public LiquidHours(TradingHours hours)
  {
    String[] parts = hours.getRegularHours() == null ? new String[0] : hours.getRegularHours().split(";");
    sessions = new int[parts.length][];
    for (int i = 0; i < parts.length; i++) {
      String[] p = parts[i].trim().split("-");
      sessions[i] = new int[] { minutes(p[0]), minutes(p[1]) };
    }
    zone = hours.getTimeZoneId() == null ? TimeZone.getDefault() : TimeZone.getTimeZone(hours.getTimeZoneId());
  }

  private static int minutes(String hhmm) { return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(2, 4)); }

  /** The start of the session of the time's day that began last at or before the time; 0 for none. */
  public long sessionStart(long time)
  {
    Calendar c = Calendar.getInstance(zone);
    c.setTimeInMillis(time);
    int now = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    int best = -1;
    for (int[] s : sessions)
      if (s[0] <= now && s[0] > best)
        best = s[0];
    if (best < 0)
      return 0;
    c.set(Calendar.HOUR_OF_DAY, best / 60);
    c.set(Calendar.MINUTE, best % 60);
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MILLISECOND, 0);
    return c.getTimeInMillis();
  }

  /** The weekday's sessions from the start of a day in the zone's standard time (the calendar shifts them in daylight time). */
  public TradingCalendar getCalendar(int weekday)
  {
    TradingCalendar day = new TradingCalendar(0);
    if (weekday != Calendar.SATURDAY && weekday != Calendar.SUNDAY)
      for (int[] s : sessions)
        day.addSession(new TradingSession(s[0] * 60000L - zone.getRawOffset(), s[1] * 60000L - zone.getRawOffset(), zone, true));
    return day;
  }

  public long getOffset(int weekday)
  {
    return 0;
  }
}

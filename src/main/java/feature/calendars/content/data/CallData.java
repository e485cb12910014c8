/*
 * Builds the event of a company entry from its EVENT element in one pass over the children. Each
 * child is dispatched by tag name to its parser: CallKind, FiscalYear, CalendarDate, EventTime,
 * CallInfo, or the dividend, split and offering readers. getData then merges the two possible time
 * sources, the DURATION schedule and the STARTDATE, into the single EventTimes that rows sort and
 * show.
 */
package feature.calendars.content.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jutils.StringUtils;

import org.jdom.Element;

/**
 * The event of a company entry (EVENT): its state (TYPE: reported, scheduled, projected), the
 * fiscal period and year reported (FISCALQTR, FISCALYEAR), the date with its time type
 * (STARTDATE), the call's schedule (DURATION), a title, the call participants and links
 * (TOUCHPOINT), and the dividend, split or offering it announces (DIVIDEND, SPLIT, IPO).
 */
public class CallData implements StatusInfo, PeriodInfo
{
   /**
    * Null when TYPE is absent or its code is none of the three kinds, because CallKind.fromCode
    * returns null for those.
    */
   private CallKind kind;
   private FiscalYear fiscalPeriod;
   /**
    * Stays 0 when the element has no FISCALYEAR child.
    */
   private int year;
   private CalendarDate calendarDate;
   private EventTime schedule;
   private String title;
   /**
    * Filled in document order with one entry per TOUCHPOINT, and empty rather than null when there
    * are none.
    */
   private final List<CallInfo> calls = new ArrayList<CallInfo>();
   private DividendEvent dividendEvent;
   private DividendInfo dividendInfo;
   private IpoDetails ipoDetails;

   public CallKind getKind() { return kind; }

   public FiscalYear getFiscalPeriod() { return fiscalPeriod; }

   public int getYear() { return year; }

   public CalendarDate getCalendarDate() { return calendarDate; }

   public EventTime getSchedule() { return schedule; }

   public String getTitle() { return title; }

   public List<CallInfo> getCalls() { return calls; }

   public DividendEvent getDividendEvent() { return dividendEvent; }

   public DividendInfo getDividendInfo() { return dividendInfo; }

   public IpoDetails getIpoDetails() { return ipoDetails; }

   /** The time of the event: the schedule's start when it has one, else the date. */
   public EventTimes getData()
   {
      // The schedule is used only when its start has a date. A DURATION without STARTDATETIME
      // keeps a null date and DNS, so it falls through to STARTDATE. Example: a DURATION start at
      // 13:30 TAS and a STARTDATE day with TNS give 13:30 TAS.
      if (schedule != null && schedule.getDate() != null)
         return new EventTimes(schedule.getDate(), schedule.getType());
      // Without STARTDATE the result is no date with DNS rather than null, so callers can always
      // read a time type.
      return calendarDate == null ? new EventTimes(null, DateTimeType.DNS) : new EventTimes(calendarDate.getDate(), calendarDate.getType());
   }

   private CallData() {}

   public static CallData fromElement(Element element)
   {
      CallData result = new CallData();
      // Children are matched by exact tag name and unknown tags are skipped. A repeated
      // single-valued tag overwrites the earlier one, so the last one wins, while each TOUCHPOINT
      // is appended.
      for (Iterator i = element.getChildren().iterator(); i.hasNext();)
      {
         Element e = (Element) i.next();
         String name = e.getName();
         if (StringUtils.equals(name, XmlParser2.TYPE_TAG))
            result.kind = CallKind.fromCode(e.getText());
         else if (StringUtils.equals(name, XmlParser2.FISCAL_QTR_TAG))
            result.fiscalPeriod = FiscalYear.fromCode(e.getText());
         else if (StringUtils.equals(name, XmlParser2.FISCAL_YEAR_TAG))
            result.year = XmlParser2.parseInt(e);
         else if (StringUtils.equals(name, XmlParser2.START_DATE_TAG))
            result.calendarDate = CalendarDate.fromElement(e);
         else if (StringUtils.equals(name, XmlParser2.DURATION_TAG))
            result.schedule = EventTime.fromElement(e);
         else if (StringUtils.equals(name, XmlParser2.TITLE_TAG))
            result.title = e.getText();
         else if (StringUtils.equals(name, XmlParser2.TOUCHPOINT_TAG))
            result.calls.add(CallInfo.fromElement(e));
         else if (StringUtils.equals(name, XmlParser2.DIVIDEND_TAG))
            result.dividendEvent = DividendEvent.fromElement(e);
         else if (StringUtils.equals(name, XmlParser2.SPLIT_TAG))
            result.dividendInfo = DividendInfo.fromElement(e);
         else if (StringUtils.equals(name, XmlParser2.IPO_TAG))
            result.ipoDetails = IpoDetails.fromElement(e);
      }
      return result;
   }

   @Override
   public String toString()
   {
      return "{kind=" + kind + " period=" + fiscalPeriod + " " + year + " date=" + calendarDate + " schedule=" + schedule
            + " title=" + title + " calls=" + calls + (dividendEvent != null ? " dividend=" + dividendEvent : "")
            + (dividendInfo != null ? " split=" + dividendInfo : "") + (ipoDetails != null ? " ipo=" + ipoDetails : "") + "}";
   }
}

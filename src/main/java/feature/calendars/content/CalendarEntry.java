package feature.calendars.content;

import feature.calendars.content.data.CallData;
import feature.calendars.content.data.EarningsEstimate;
import feature.calendars.content.data.EarningsRecordList;
import feature.calendars.content.data.EconomicEvent;
import feature.calendars.content.data.EventSummary;
import feature.calendars.content.data.EventTimes;
import feature.calendars.content.data.GuidanceList;
import feature.calendars.content.data.Measure;
import feature.calendars.content.data.PeriodInfo;
import feature.calendars.content.data.Sponsor;
import feature.calendars.content.data.XmlParser2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jclient.Record;

import jutils.StringUtils;

import org.jdom.Element;

/**
 * One entry of a calendar, read from a child of the calendar document. An ECONOMICS element is an
 * economic event (its EconomicEvent fields, and BE elements: the estimates and values reported
 * over time). Any other element (EARNINGS, DIVIDEND, SPLIT, IPO, EVENT) is a company entry: ID,
 * COMPANY (ID = conid, NAME, SYMBOL), SPONSOR, DESCRIPTION, NOTE, the EVENT, EARNINGSRECORDs, the
 * GUIDANCELIST and the ACTUALLIST of reported measures. The company's contract comes later through
 * onRecord.
 */
class CalendarEntry implements CalendarSource
{
  private final String m_kind;
  private String m_id;
  private String m_title;
  private String m_code;
  private int m_conid;
  private String m_description;
  private String m_note;
  private Sponsor m_primarySponsor;
  private Sponsor m_secondarySponsor;
  private CallData m_callData;
  private EarningsRecordList m_earnings;
  private GuidanceList m_guidance;
  private EconomicEvent m_event;
  private final List m_items = new ArrayList();
  private volatile Record m_record;

  private CalendarEntry(String kind)
  {
    m_kind = kind;
  }

  static CalendarEntry fromElement(Element element)
  {
    CalendarEntry entry = new CalendarEntry(element.getName());
    if (XmlParser2.ECONOMICS_TAG.equals(element.getName()))
    {
      entry.m_event = EconomicEvent.fromElement(element);
      entry.m_id = XmlParser2.ECONOMICS_TAG + entry.m_event.getEventId();
      entry.m_title = entry.m_event.getEventName();
      entry.m_code = entry.m_event.getCountryCode();
      for (Iterator i = element.getChildren(XmlParser2.BE_TAG).iterator(); i.hasNext();)
        entry.m_items.add(EarningsEstimate.fromElement((Element) i.next()));
      return entry;
    }
    for (Iterator i = element.getChildren().iterator(); i.hasNext();)
    {
      Element e = (Element) i.next();
      String name = e.getName();
      if (XmlParser2.ID_TAG.equals(name))
        entry.m_id = e.getTextTrim();
      else if (XmlParser2.COMPANY_TAG.equals(name))
      {
        int conid = XmlParser2.parseInt(e.getChild(XmlParser2.ID_TAG));
        entry.m_conid = conid == Integer.MAX_VALUE ? 0 : conid;
        entry.m_title = e.getChildTextTrim(XmlParser2.NAME_TAG);
        entry.m_code = e.getChildTextTrim(XmlParser2.SYMBOL_TAG);
        entry.m_primarySponsor = Sponsor.fromElement(e);
      }
      else if ("SPONSOR".equals(name))
        entry.m_secondarySponsor = Sponsor.fromElement(e);
      else if (XmlParser2.DESCRIPTION_TAG.equals(name))
        entry.m_description = e.getText();
      else if ("NOTE".equals(name))
        entry.m_note = e.getText();
      else if (XmlParser2.EVENT_TAG.equals(name))
        entry.m_callData = CallData.fromElement(e);
      else if (XmlParser2.GUIDANCE_LIST_TAG.equals(name))
        entry.m_guidance = GuidanceList.fromElement(e);
      else if (XmlParser2.ACTUAL_LIST_TAG.equals(name))
      {
        for (Iterator j = e.getChildren(XmlParser2.ACTUAL_TAG).iterator(); j.hasNext();)
          entry.m_items.add(Measure.fromElement((Element) j.next()));
      }
    }
    if (!element.getChildren(XmlParser2.EARNINGS_RECORD_TAG).isEmpty())
      entry.m_earnings = EarningsRecordList.fromElement(element);
    if (entry.m_id == null)
      entry.m_id = entry.m_kind + entry.m_conid + (entry.m_callData != null ? String.valueOf(entry.m_callData.getData().getTimeStamp()) : "");
    return entry;
  }

  /** The company's contract id; 0 for entries without a company. */
  int getConid() { return m_conid; }

  String getKind() { return m_kind; }

  public String getId() { return m_id; }

  public EarningsRecordList getEarningsRecords() { return m_earnings; }

  public CallData getCallData() { return m_callData; }

  public Sponsor getPrimarySponsor() { return m_primarySponsor; }

  public Sponsor getSecondarySponsor() { return m_secondarySponsor; }

  public EventSummary getSummary() { return new EventSummary(getTitle(), m_description, m_note); }

  /** The company's name (from its contract when the entry has none), or the event's name. */
  public String getTitle()
  {
    Record record = m_record;
    return StringUtils.isEmpty(m_title) && record != null ? record.getName() : m_title;
  }

  public String getDescription() { return m_description; }

  public String getNote() { return m_note; }

  public GuidanceList getGuidance() { return m_guidance; }

  public EconomicEvent getEvent() { return m_event; }

  /** The reported measures of a company entry, or the estimates of an economic event. */
  public List getItems() { return m_items; }

  public EventTimes getEventTimes() { return m_callData != null ? m_callData.getData() : null; }

  public PeriodInfo getPeriodInfo() { return m_callData; }

  /** The company's contract, found after the content arrived. */
  public void onRecord(Record record) { m_record = record; }

  Record getRecord() { return m_record; }

  public boolean isEnabled() { return true; }

  /** The company's symbol (from its contract when the entry has none), or the event's country. */
  public String getCode()
  {
    Record record = m_record;
    return StringUtils.isEmpty(m_code) && record != null ? record.getSymbol() : m_code;
  }

  @Override
  public String toString()
  {
    return m_kind + "{id=" + m_id + " title=" + m_title + " code=" + m_code + " conid=" + m_conid
        + (m_event != null ? " event=" + m_event : "") + (m_callData != null ? " data=" + m_callData : "")
        + (m_earnings != null ? " earnings=" + m_earnings.size() : "") + (m_guidance != null ? " guidance=" + m_guidance.size() : "")
        + " items=" + m_items.size() + "}";
  }
}

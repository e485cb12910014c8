/*
 * Reads one EARNINGSRECORD element. The two attributes set the kind and the report period first,
 * then a single pass over the children fills the year, fiscal period, report date and figure. A
 * final step gives annual records that lack a FISCALQTR the full-year period, so a yearly figure
 * still names its period.
 */
package feature.calendars.content.data;

import java.util.Date;
import java.util.Iterator;

import jutils.StringUtils;

import org.jdom.Element;

/**
 * An earnings figure of a company (EARNINGSRECORD): the Type attribute tells an actual from an
 * estimate and periodType a year from a fiscal period; FISCALYEAR, FISCALQTR, STARTDATE (the report
 * date) and EARNINGSNUMBER (the figure) are its children.
 */
public class EarningsRecord
{
   private EarningsKind kind;
   private ReportPeriod reportPeriod;
   private int year;
   private FiscalYear fiscalPeriod;
   private Date date;
   private FigureValue figure;

   public EarningsKind getKind() { return kind; }

   public ReportPeriod getReportPeriod() { return reportPeriod; }

   public int getYear() { return year; }

   public FiscalYear getFiscalPeriod() { return fiscalPeriod; }

   public Date getDate() { return date; }

   public FigureValue getFigure() { return figure; }

   private EarningsRecord() {}

   public static EarningsRecord fromElement(Element element)
   {
      EarningsRecord result = new EarningsRecord();
      // periodType decides the kind: "A" or "ANNUAL" in any case give ANNUAL, and anything else,
      // an absent attribute included, gives FISCAL_PERIOD.
      result.kind = EarningsKind.fromCode(element.getAttributeValue(XmlParser2.PERIOD_TYPE_KEY));
      result.reportPeriod = ReportPeriod.fromCode(element.getAttributeValue(XmlParser2.TYPE_KEY));
      // Unknown children are ignored and a repeated tag overwrites the earlier one. The year stays
      // 0 and the other fields null when their tag is absent. For STARTDATE only the Date is kept,
      // so the time type is dropped, and empty or unreadable text leaves the date null.
      for (Iterator i = element.getChildren().iterator(); i.hasNext();)
      {
         Element e = (Element) i.next();
         String name = e.getName();
         if (StringUtils.equals(name, XmlParser2.FISCAL_YEAR_TAG))
            result.year = XmlParser2.parseInt(e);
         else if (StringUtils.equals(name, XmlParser2.FISCAL_QTR_TAG))
            result.fiscalPeriod = FiscalYear.fromCode(e.getText());
         else if (StringUtils.equals(name, XmlParser2.START_DATE_TAG))
            result.date = CalendarDate.parse(e.getTextTrim());
         else if (StringUtils.equals(name, XmlParser2.EARNINGS_NUMBER_TAG))
            result.figure = FigureValue.fromElement(e);
      }
      // Example: periodType "A" with FISCALYEAR 2025 and no FISCALQTR ends with FULL_YEAR. A
      // fiscal-period record without FISCALQTR keeps a null period.
      if (result.kind == EarningsKind.ANNUAL && result.fiscalPeriod == null)
         result.fiscalPeriod = FiscalYear.FULL_YEAR;
      return result;
   }

   @Override
   public String toString()
   {
      return "{kind=" + kind + " report=" + reportPeriod + " year=" + year + " fiscalPeriod=" + fiscalPeriod
            + " date=" + date + " figure=" + figure + "}";
   }
}

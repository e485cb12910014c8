package feature.calendars.content.data;

import org.jdom.Element;

/**
 * The period of a measure or guidance item, from the attributes of a PERIOD element: periodType
 * (A annual, Q quarterly), periodYear and period (a fiscal period code such as Q3 or FY; absent
 * when not known).
 */
public class Period
{
   private PeriodKind kind;
   private int year;
   private FiscalYear fiscalPeriod;

   public PeriodKind getKind() { return kind; }

   public int getYear() { return year; }

   /** The fiscal year the period belongs to. */
   public int getAnnualYear() { return year; }

   public FiscalYear getFiscalPeriod() { return fiscalPeriod; }

   private Period() {}

   public static Period fromElement(Element element)
   {
      Period result = new Period();
      result.kind = PeriodKind.fromCode(element.getAttributeValue(XmlParser2.PERIOD_TYPE_KEY));
      result.year = XmlParser2.parseYear(element);
      result.fiscalPeriod = FiscalYear.fromCode(element.getAttributeValue(XmlParser2.PERIOD_KEY));
      return result;
   }

   @Override
   public String toString()
   {
      return "{kind=" + kind + " year=" + year + " fiscalPeriod=" + fiscalPeriod + "}";
   }
}

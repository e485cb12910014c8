package feature.calendars.content.data;

import org.jdom.Element;

/**
 * The earnings number of a record (EARNINGSNUMBER) and the year it was reported for (the
 * periodYear attribute, 0 when absent).
 */
public class FigureValue
{
   private double value = Double.MAX_VALUE;
   private int year;

   public double getValue() { return value; }

   public int getYear() { return year; }

   private FigureValue() {}

   public static FigureValue fromElement(Element element)
   {
      FigureValue result = new FigureValue();
      result.value = XmlParser2.parseDouble(element);
      result.year = XmlParser2.parseYear(element);
      return result;
   }

   @Override
   public String toString()
   {
      return value + "/" + year;
   }
}

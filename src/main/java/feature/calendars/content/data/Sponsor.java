package feature.calendars.content.data;

import org.jdom.Element;

/**
 * A company that hosts or sponsors an event: its NAME.
 */
public class Sponsor
{
   private String name;

   public String getName() { return name; }

   private Sponsor() {}

   public static Sponsor fromElement(Element element)
   {
      Sponsor result = new Sponsor();
      result.name = element.getChildTextTrim(XmlParser2.NAME_TAG);
      return result;
   }

   @Override
   public String toString()
   {
      return name;
   }
}

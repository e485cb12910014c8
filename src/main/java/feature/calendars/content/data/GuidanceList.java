/*
 * Parses a list of GuidanceItem objects from the GUIDANCE children of an XML element. It also
 * keeps the value of a TIMESTAMP child, read with a millisecond format ending in a literal 'Z', as
 * the list's own time stamp.
 */
package feature.calendars.content.data;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import jutils.StringUtils;

import org.jdom.Element;

public class GuidanceList extends ArrayList<GuidanceItem>
{
   private static final DateFormat TIMESTAMP_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
   private Date timeStamp;
   
   public Date getTimeStamp() { return timeStamp; }
   
   public static GuidanceList fromElement(Element element)
   {
      GuidanceList result = new GuidanceList();
      for (Object node : element.getContent()) {
         if (!(node instanceof Element))
            continue;
         Element ele = (Element) node;
         String name = ele.getName();
         if (StringUtils.isEqual(name, "GUIDANCE"))
            result.add(GuidanceItem.fromElement(ele));
         else if (StringUtils.isEqual(name, "TIMESTAMP"))
            result.timeStamp = XmlParser2.parseDateElement(TIMESTAMP_FORMAT, ele);
      }
      return result;
   }
   
   @Override
   public String toString()
   {
      StringBuilder result = new StringBuilder();
      if (timeStamp != null)
         result.append("timeStamp=").append(timeStamp);
      for (GuidanceItem item : this)
      {
         // A newline goes before an item only when text already precedes it, so the result has no
         // trailing newline and starts with the time stamp when one is set.
         if (result.length() > 0)
            result.append('\n');
         result.append(item.toString());
      }
      return result.toString();
   }
}

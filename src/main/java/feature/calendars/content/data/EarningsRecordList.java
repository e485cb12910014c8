/*
 * Collects an EarningsRecord for each direct child element named EARNINGSRECORD, in document
 * order, and builds each one through EarningsRecord.fromElement. Other children and non-element
 * content are skipped.
 */
package feature.calendars.content.data;

import java.util.ArrayList;

import jutils.StringUtils;

import org.jdom.Element;

public class EarningsRecordList extends ArrayList<EarningsRecord>
{
   private EarningsRecordList() {}
   
   public static EarningsRecordList fromElement(Element element)
   {
      EarningsRecordList result = new EarningsRecordList();
      for (Object node : element.getContent()) {
         if (!(node instanceof Element))
            continue;
         Element ele = (Element) node;
         String name = ele.getName();
         if (StringUtils.isEqual(name, "EARNINGSRECORD")) {
            EarningsRecord rec = EarningsRecord.fromElement(ele);
            result.add(rec);
         }
      }
      return result;
   }
   
   @Override
   public String toString() {
      StringBuilder result = new StringBuilder();
      for (EarningsRecord item : this) {
         // Each record's text ends with a newline, the last one included, so an empty list yields
         // an empty string.
         result.append(item.toString()).append('\n');
      }
      return result.toString();
   }
}

/*
 * Builds a list of strings from an XML element by taking the text of each direct child named
 * CLASSIFICATION, in document order. Other children and non-element content are skipped, and
 * duplicates are kept.
 */
package feature.calendars.content.data;

import java.util.ArrayList;

import jutils.StringUtils;

import org.jdom.Element;

/**
 * Stores a list of item classifications.
 */
public class ClassificationList extends ArrayList<String>
{
   private ClassificationList() {}
   
   public static ClassificationList fromElement(Element element)
   {
      ClassificationList result = new ClassificationList();
      for (Object node : element.getContent()) {
         if (!(node instanceof Element))
            continue;
         Element item = (Element) node;
         String name = item.getName();
         if (StringUtils.isEqual(name, "CLASSIFICATION")) {
            String text = item.getText();
            result.add(text);
         }
      }
      return result;
   }
   
   @Override
   public String toString() {
      StringBuilder result = new StringBuilder();
      for (String item : this) {
         // Every entry, the last one included, is followed by a newline, so an empty list prints
         // as an empty string.
         result.append(item).append('\n');
      }
      return result.toString();
   }
}

/*
 * Builds a list of strings from the text of each direct child element named QUALIFIER, in document
 * order. Other children and non-element content are skipped, and duplicates are kept.
 */
package feature.calendars.content.data;

import java.util.ArrayList;

import jutils.StringUtils;

import org.jdom.Element;

public class QualifierList extends ArrayList<String>
{
   public static final String CONTINUING_OPERATIONS_QUALIFIER = "FromContinuingOperations";
   
   private QualifierList() {}
   
   public static QualifierList fromElement(Element element)
   {
      QualifierList result = new QualifierList();
      for (Object node : element.getContent()) {
         if (!(node instanceof Element))
            continue;
         Element item = (Element) node;
         String name = item.getName();
         if (StringUtils.isEqual(name, "QUALIFIER")) {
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
         // Every entry, the last one included, ends with a newline, so an empty list prints as an
         // empty string.
         result.append(item).append('\n');
      }
      return result.toString();
   }
}

/*
 * Reads one TOUCHPOINT element into four texts, taken trimmed from its NAME, TITLE, URL and
 * DESCRIPTION children.
 */
package feature.calendars.content.data;

import org.jdom.Element;

/**
 * A participant or link of an event (TOUCHPOINT): its NAME, affiliation (TITLE), URL and
 * DESCRIPTION.
 */
public class CallInfo
{
   private String name;
   private String affiliation;
   private String url;
   private String description;

   public String getName() { return name; }

   public String getAffiliation() { return affiliation; }

   public String getUrl() { return url; }

   public String getDescription() { return description; }

   private CallInfo() {}

   public static CallInfo fromElement(Element element)
   {
      CallInfo result = new CallInfo();
      // JDOM's getChildTextTrim gives null for an absent child, not an empty string, so each field
      // can be null independently of the others.
      result.name = element.getChildTextTrim(XmlParser2.NAME_TAG);
      result.affiliation = element.getChildTextTrim(XmlParser2.TITLE_TAG);
      result.url = element.getChildTextTrim(XmlParser2.URL_TAG);
      result.description = element.getChildTextTrim(XmlParser2.DESCRIPTION_TAG);
      return result;
   }

   @Override
   public String toString()
   {
      return "{name=" + name + " affiliation=" + affiliation + " url=" + url + " description=" + description + "}";
   }
}

/*
 * Reads a company name from the NAME child of a JDOM element, using the shared tag constant in
 * XmlParser2. The name stays null when there is no such child, and the last NAME wins if it
 * repeats.
 */
package feature.calendars.content.data;

import java.util.Iterator;

import jutils.StringUtils;

import org.jdom.Element;

public class LeadCompany {

    private String name;

    public String getName() {
        return name;
    }

    private LeadCompany() {
    }

    public static LeadCompany fromElement(Element element) {
        LeadCompany result = new LeadCompany();
        Iterator i = element.getContent().iterator();
        while (i.hasNext()) {
            Object o = i.next();
            if (o instanceof Element) {
                Element e = (Element) o;
                String name = e.getName();
                if (StringUtils.equals(name, XmlParser2.NAME_TAG)) {
                    result.name = e.getText();
                }
            }
        }
        return result;
    }

    @Override
    public String toString() {
        // Returns the bare name, so a LeadCompany without a NAME child yields null here. When
        // concatenated into a parent's string, it shows as "null".
        return name;
    }
}

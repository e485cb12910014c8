/*
 * Builds one measure from a JDOM element. Its metric type comes from the TYPE child's text. Its
 * value, period and qualifier list are built from nested elements by ActualValue, Period and
 * QualifierList. Each field stays null when its tag is absent, and a repeated tag replaces the
 * earlier result.
 */
package feature.calendars.content.data;

import java.util.Iterator;

import jutils.StringUtils;

import org.jdom.Element;

public class Measure {

    private MetricType type;
    private ActualValue value;
    private Period period;
    private QualifierList qualifierList;

    public MetricType getType() {
        return type;
    }

    public ActualValue getValue() {
        return value;
    }

    public Period getPeriod() {
        return period;
    }

    public QualifierList getQualifierList() {
        return qualifierList;
    }

    private Measure() {
    }

    public static Measure fromElement(Element element) {
        Measure result = new Measure();
        Iterator i = element.getContent().iterator();
        while (i.hasNext()) {
            Object o = i.next();
            if (o instanceof Element) {
                Element e = (Element) o;
                String name = e.getName();
                if (StringUtils.equals(name, XmlParser2.TYPE_TAG)) {
                    // fromString returns null for text that matches no MetricType, so type can be
                    // null even when a TYPE tag is present.
                    result.type = MetricType.fromString(e.getText());
                } else if (StringUtils.equals(name, XmlParser2.VALUE_UNIT_CURRENCY_TAG)) {
                    result.value = ActualValue.fromElement(e);
                } else if (StringUtils.equals(name, XmlParser2.PERIOD_TAG)) {
                    result.period = Period.fromElement(e);
                } else if (StringUtils.equals(name, XmlParser2.QUALIFIER_LIST_TAG)) {
                    result.qualifierList = QualifierList.fromElement(e);
                }
            }
        }
        return result;
    }

    @Override
    public String toString() {
        // Braces surround the output, and any missing part prints as null.
        return "{type=" + type + " value=" + value +
                " period=" + period + " qualifierList=" + qualifierList + "}";
    }
}

package jxmlable;

import java.awt.Color;
import java.awt.Font;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Writes an object as XML by reflection: an element per object, a child element per field (named by
 * the field), text for simple values (a char as its code, a colour as its ARGB number, a font as name,style,size), "item" children for arrays and collections, "entry" children
 * with "key" and "value" for maps. A value whose class is not the declared type of its field carries
 * the class in a "class" attribute. Static and transient fields are skipped. {@link XmlParser} reads
 * it back.
 */
public class XmlGenerator
{
  public static final String NEW_HEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n";

  public static String getXml(Object o) { return getXml(o, ""); }

  public static String getXml(Object o, String header) {
    XMLOutputter out = new XMLOutputter(Format.getPrettyFormat().setTextMode(Format.TextMode.PRESERVE).setOmitDeclaration(true));
    return header + out.outputString(toElement(o));
  }

  /** The element of the object, named by its class. */
  public static Element toElement(Object o) {
    Element root = new Element(o.getClass().getSimpleName().replace('$', '.'));
    root.setAttribute("class", o.getClass().getName());
    XmlGenerator generator = new XmlGenerator();
    if (o instanceof Collection) {
      for (Iterator it = ((Collection)o).iterator(); it.hasNext();)
        generator.addItem(root, "item", it.next(), Object.class);
    } else
      generator.fill(root, o);
    return root;
  }

  // objects on the current path, so that a cycle is cut
  private final Map<Object, Object> m_path = new IdentityHashMap<Object, Object>();

  private void fill(Element elem, Object o) {
    if (m_path.put(o, o) != null)
      return;
    for (Field f : fieldsOf(o.getClass())) {
      try {
        Object value = f.get(o);
        if (value != null)
          elem.addContent(valueElement(f.getName(), value, f.getType()));
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
    m_path.remove(o);
  }

  private Element valueElement(String name, Object value, Class declared) {
    Element e = new Element(name);
    Class c = value.getClass();
    if (c != declared && !(declared.isPrimitive() && isSimple(c)))
      e.setAttribute("class", c.getName());
    if (value instanceof Color)
      e.setText(String.valueOf(((Color)value).getRGB()));
    else if (value instanceof Font)
      e.setText(((Font)value).getName() + "," + ((Font)value).getStyle() + "," + ((Font)value).getSize());
    else if (isSimple(c) || c.isEnum())
      e.setText(c.isEnum() ? ((Enum)value).name()
          : value instanceof Character ? String.valueOf((int)((Character)value).charValue()) : String.valueOf(value));
    else if (c.isArray()) {
      for (int i = 0; i < Array.getLength(value); i++)
        addItem(e, "item", Array.get(value, i), c.getComponentType());
    } else if (value instanceof Collection) {
      for (Iterator it = ((Collection)value).iterator(); it.hasNext();)
        addItem(e, "item", it.next(), Object.class);
    } else if (value instanceof Map) {
      for (Iterator it = ((Map)value).entrySet().iterator(); it.hasNext();) {
        Map.Entry entry = (Map.Entry)it.next();
        Element en = new Element("entry");
        addItem(en, "key", entry.getKey(), Object.class);
        addItem(en, "value", entry.getValue(), Object.class);
        e.addContent(en);
      }
    } else
      fill(e, value);
    return e;
  }

  private void addItem(Element parent, String name, Object value, Class declared) {
    if (value == null)
      parent.addContent(new Element(name).setAttribute("null", "true"));
    else
      parent.addContent(valueElement(name, value, declared));
  }

  static boolean isSimple(Class c) {
    return c == String.class || c == Integer.class || c == Long.class || c == Double.class || c == Float.class
        || c == Boolean.class || c == Short.class || c == Byte.class || c == Character.class || c.isPrimitive();
  }

  /** The saved fields of the class and its superclasses, made accessible. */
  static List<Field> fieldsOf(Class c) {
    List<Field> list = new ArrayList<Field>();
    for (; c != null && c != Object.class; c = c.getSuperclass()) {
      if (c.getName().startsWith("java.") || c.getName().startsWith("javax."))
        break;
      for (Field f : c.getDeclaredFields()) {
        int m = f.getModifiers();
        if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic())
          continue;
        f.setAccessible(true);
        list.add(f);
      }
    }
    return list;
  }
}

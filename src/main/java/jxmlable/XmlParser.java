package jxmlable;

import java.awt.Color;
import java.awt.Font;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jdom.Element;

import jutils.StringUtils;

/**
 * Reads what {@link XmlGenerator} wrote back into objects, by reflection: each child element sets
 * the field of its name. Unknown elements are skipped; fields without an element, or whose element cannot be
 * read, keep their value.
 */
public class XmlParser
{
  /** Sets the fields of the target from the children of the element. */
  public static void parse(Object target, Element elem) {
    for (Field f : XmlGenerator.fieldsOf(target.getClass())) {
      Element child = elem.getChild(f.getName());
      if (child == null)
        continue;
      try {
        if (Modifier.isFinal(f.getModifiers()) && !f.getType().isPrimitive() && f.get(target) != null
            && (f.get(target) instanceof Collection || f.get(target) instanceof Map)) {
          fillInto(f.get(target), child);
          continue;
        }
        f.set(target, read(child, f.getType()));
      } catch (Exception e) {
        // a value that cannot be read keeps the field's value; the rest is still read
        StringUtils.logWarning("cannot read " + f + ": " + e);
      }
    }
  }

  /** A new object of the class named by the element's "class" attribute, filled from the element. */
  public static Object create(Element elem) throws Exception {
    return read(elem, Object.class);
  }

  private static Object read(Element e, Class declared) throws Exception {
    if ("true".equals(e.getAttributeValue("null")))
      return null;
    String cn = e.getAttributeValue("class");
    Class c = cn != null ? Class.forName(cn) : declared;
    String text = e.getText();
    if (c == String.class) return text;
    if (c == int.class || c == Integer.class) return Integer.valueOf(text.trim());
    if (c == long.class || c == Long.class) return Long.valueOf(text.trim());
    if (c == double.class || c == Double.class) return Double.valueOf(text.trim());
    if (c == float.class || c == Float.class) return Float.valueOf(text.trim());
    if (c == boolean.class || c == Boolean.class) return Boolean.valueOf(text.trim());
    if (c == short.class || c == Short.class) return Short.valueOf(text.trim());
    if (c == byte.class || c == Byte.class) return Byte.valueOf(text.trim());
    if (c == char.class || c == Character.class) return Character.valueOf((char)Integer.parseInt(text.trim()));
    if (c.isEnum()) return Enum.valueOf(c, text.trim());
    if (Color.class.isAssignableFrom(c)) return new Color(Integer.parseInt(text.trim()), true);
    if (Font.class.isAssignableFrom(c)) {
      String[] f = text.split(",");
      return new Font(f[0], Integer.parseInt(f[1].trim()), Integer.parseInt(f[2].trim()));
    }
    if (c.isArray()) {
      List items = e.getChildren("item");
      Object array = Array.newInstance(c.getComponentType(), items.size());
      for (int i = 0; i < items.size(); i++)
        Array.set(array, i, read((Element)items.get(i), c.getComponentType()));
      return array;
    }
    Object o = newInstance(c);
    if (o instanceof Collection || o instanceof Map)
      fillInto(o, e);
    else
      parse(o, e);
    return resolve(o);
  }

  /** The object a class with readResolve (a shared constant) puts in place of the one read; the object itself otherwise. */
  private static Object resolve(Object o) throws Exception {
    for (Class k = o.getClass(); k != null; k = k.getSuperclass()) {
      try {
        java.lang.reflect.Method m = k.getDeclaredMethod("readResolve");
        m.setAccessible(true);
        return m.invoke(o);
      } catch (NoSuchMethodException e) {
        // look in the superclass
      }
    }
    return o;
  }

  private static void fillInto(Object o, Element e) throws Exception {
    if (o instanceof Collection) {
      ((Collection)o).clear();
      for (Iterator it = e.getChildren("item").iterator(); it.hasNext();)
        ((Collection)o).add(read((Element)it.next(), Object.class));
    } else {
      ((Map)o).clear();
      for (Iterator it = e.getChildren("entry").iterator(); it.hasNext();) {
        Element en = (Element)it.next();
        ((Map)o).put(read(en.getChild("key"), Object.class), read(en.getChild("value"), Object.class));
      }
    }
  }

  private static Object newInstance(Class c) throws Exception {
    if (c == List.class || c == Collection.class) return new ArrayList();
    if (c == Set.class) return new HashSet();
    if (c == Map.class) return new HashMap();
    Constructor k = c.getDeclaredConstructor();
    k.setAccessible(true);
    return k.newInstance();
  }

  /** Sets the fields of the target from the children of a DOM element (read as a JDOM element). */
  public static void parse(Object target, org.w3c.dom.Element elem) {
    parse(target, new org.jdom.input.DOMBuilder().build(elem));
  }
}

/*
 * Keeps the font listeners in the order they were added, and fireFontChanged hands each font
 * change, old and new font, to every one of them.
 */
package jclient;

import java.awt.Font;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the views that the program's font changed.
 */
public class FontSupport
{
  /**
   * The copy-on-write list lets a listener add or remove listeners while being told, without
   * disturbing the running loop.
   */
  private final List<FontListener> m_listeners = new CopyOnWriteArrayList<FontListener>();

  public void addFontListener(FontListener listener) { m_listeners.add(listener); }

  public void removeFontListener(FontListener listener) { m_listeners.remove(listener); }

  public void fireFontChanged(Font oldFont, Font newFont)
  {
    for (FontListener listener : m_listeners)
      listener.onFontChanged(oldFont, newFont);
  }
}

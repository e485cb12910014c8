package jclient;

import java.awt.Font;

/**
 * Told when the program's font changed.
 */
public interface FontChangeListener
{
  void onFontChanged(Font oldFont, Font newFont);
}

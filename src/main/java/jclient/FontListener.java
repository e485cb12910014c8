package jclient;

import java.awt.Font;

/**
 * Told when the program's font changed.
 */
public interface FontListener
{
  void onFontChanged(Font oldFont, Font newFont);
}

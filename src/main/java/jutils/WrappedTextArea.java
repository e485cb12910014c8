package jutils;

import javax.swing.JTextArea;

/**
 * A text area that wraps its text at word boundaries.
 */
public class WrappedTextArea extends JTextArea
{
  public WrappedTextArea(String text)
  {
    super(text);
    setLineWrap(true);
    setWrapStyleWord(true);
  }
}

package jutils;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

/**
 * A text field that selects its text when it gains the focus, so typing replaces it.
 */
public class ExtendedTextField extends JTextField
{
  public ExtendedTextField(int columns)
  {
    super(columns);
    addFocusListener(new FocusAdapter() {
      public void focusGained(FocusEvent e)
      {
        selectAll();
      }
    });
  }
}

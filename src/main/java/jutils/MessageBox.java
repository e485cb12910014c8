package jutils;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Shows a message with an OK button.
 */
public final class MessageBox
{
  private MessageBox() {}

  public static void show(Component parent, String message)
  {
    JOptionPane.showMessageDialog(parent, message);
  }
}

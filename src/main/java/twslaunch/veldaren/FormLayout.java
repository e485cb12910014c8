package twslaunch.veldaren;

import java.awt.GridLayout;

/**
 * Lays out a form: label and value pairs, two columns, one pair a row.
 */
public class FormLayout extends GridLayout
{
  public FormLayout()
  {
    super(0, 2, 10, 2);
  }
}

package feature.company.fundamentals.logic;

import javax.swing.JComboBox;

/**
 * A combo of the fundamentals selector: section types or their fields.
 */
public class SelectorCombo extends JComboBox<Object>
{
  public SelectorCombo()
  {
    setFocusable(false);
  }
}

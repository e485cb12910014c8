package veldaren;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * A drop-down that selects one of a fixed set of values (shown by their text).
 */
public class SelectorComboBox extends JComboBox
{
  public SelectorComboBox(ComboBoxModel model)
  {
    super(model);
    setEditable(false);
    setMaximumRowCount(Math.max(8, model.getSize()));
  }
}

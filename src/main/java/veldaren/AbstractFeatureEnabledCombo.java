package veldaren;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import feature.selector.SelectorRoute;

import veldaren.plaf.JtsComboBoxUI;

/**
 * A combo box whose items may belong to features that are switched off: such items show disabled
 * and cannot be chosen.
 */
public abstract class AbstractFeatureEnabledCombo extends ComboBase
{
  /** Whether the item may be chosen (its feature route is allowed). */
  public abstract boolean isItemSelectable(Object item);

  /** The feature route of the item. */
  public abstract SelectorRoute getItemRoute(Object item);

  /** Whether the item shows enabled. */
  public boolean isItemEnabled(Object item)
  {
    return isItemSelectable(item);
  }

  @Override
  public void setSelectedItem(Object item)
  {
    if (item == null || isItemSelectable(item))
      super.setSelectedItem(item);
  }

  /** The delegate of such a combo: its list shows the items that cannot be chosen disabled. */
  public static class FeatureComboUI extends JtsComboBoxUI
  {
    @Override
    public void installUI(JComponent c)
    {
      super.installUI(c);
      final JComboBox combo = (JComboBox) c;
      final ListCellRenderer renderer = new DefaultListCellRenderer();
      combo.setRenderer(new ListCellRenderer() {
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus)
        {
          Component r = renderer.getListCellRendererComponent(list, value, index, selected, focus);
          if (combo instanceof AbstractFeatureEnabledCombo && value != null)
            r.setEnabled(((AbstractFeatureEnabledCombo) combo).isItemEnabled(value));
          return r;
        }
      });
    }
  }
}

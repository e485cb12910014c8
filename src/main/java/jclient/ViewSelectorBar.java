package jclient;

import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * The header's row of view selector combos (the visible ones show).
 */
@SuppressWarnings("serial")
class ViewSelectorBar extends JPanel
{
  ViewSelectorBar(ViewSelectorComboBox[] combos)
  {
    super(new FlowLayout(FlowLayout.RIGHT, 4, 0));
    for (ViewSelectorComboBox combo : combos)
      add(combo);
  }
}

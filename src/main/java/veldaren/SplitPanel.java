package veldaren;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JSplitPane;

/**
 * A thin vertical split of a top and a bottom part (its components 1 and 2; 0 is the divider).
 */
public class SplitPanel extends JSplitPane
{
  public SplitPanel(Component top, Component bottom)
  {
    super(JSplitPane.VERTICAL_SPLIT, top, bottom);
    setBorder(BorderFactory.createEmptyBorder());
    setDividerSize(3);
    setContinuousLayout(true);
    setResizeWeight(0);
  }

  /** The look and feel's divider goes in as component 0, before the top and the bottom. */
  protected void addImpl(Component comp, Object constraints, int index)
  {
    super.addImpl(comp, constraints, index);
    if (DIVIDER.equals(constraints))
      setComponentZOrder(comp, 0);
  }
}

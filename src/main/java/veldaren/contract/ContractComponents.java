package veldaren.contract;

import javax.swing.JComponent;

/**
 * Helpers of the components that show a contract.
 */
public class ContractComponents
{
  /** Lays the component out again (after its font or text changed); with repaint also repaints it. */
  public static void refresh(JComponent component, boolean repaint)
  {
    component.revalidate();
    if (repaint)
      component.repaint();
  }
}

package veldaren;

import javax.swing.plaf.ComboBoxUI;

import veldaren.AbstractFeatureEnabledCombo.FeatureComboUI;

/**
 * A feature-enabled combo whose delegate the subclass makes (createUI); the delegate is installed
 * again on each look-and-feel change.
 */
public abstract class FeatureComboBase extends AbstractFeatureEnabledCombo
{
  /** The combo's delegate. */
  protected ComboBoxUI createUI()
  {
    return new FeatureComboUI();
  }

  @Override
  public void updateUI()
  {
    installComboUI();
  }

  /** Installs the delegate that createUI makes. */
  public void installComboUI()
  {
    setUI(createUI());
  }

  /** The feature delegate was set: a tree combo gets what reloads its open list. */
  public void setFeatureUI(FeatureComboUI ui)
  {
    if (this instanceof veldaren.table.TreeComboSupport)
      ((veldaren.table.TreeComboSupport) this).installUpdater();
  }
}

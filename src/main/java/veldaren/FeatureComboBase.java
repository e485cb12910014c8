package veldaren;

import javax.swing.plaf.ComboBoxUI;

import veldaren.AbstractFeatureEnabledCombo.FeatureComboUI;

/**
 * A feature-enabled combo whose delegate the subclass makes (createUI); the delegate is installed
 * again on each look-and-feel change.
 */
public abstract class FeatureComboBase extends AbstractFeatureEnabledCombo
{
  private FeatureComboUI m_featureUI;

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

  /** Keeps the feature delegate; a tree combo also gets what reloads its open list. */
  public void setFeatureUI(FeatureComboUI ui)
  {
    m_featureUI = ui;
    if (this instanceof veldaren.table.TreeComboSupport)
      ((veldaren.table.TreeComboSupport) this).installUpdater();
  }
}

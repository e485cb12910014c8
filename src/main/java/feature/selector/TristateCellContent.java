package feature.selector;

import java.awt.Component;

import javax.swing.Icon;

import feature.ui.FeatureDecoration;

/**
 * What a TristateCellRenderer draws of a value: its plain component, its check state, its state
 * icon, its text, its indent.
 */
public interface TristateCellContent<T>
{
  /** The plain component of the value in the owner (a list or a table). */
  Component configureComponent(Object owner, T value, boolean selected, boolean expanded, boolean leaf, int row, boolean focus);

  Icon getUnselectedIcon();

  Icon getSelectedIcon();

  /** The check state of the value; null to take it from the feature the value is. */
  TristateCheckBox.State getState(T value);

  FeatureDecoration getStateIcon(T value);

  RootPaneLayout toRootPaneLayout(T value);

  int getIndent(T value);

  boolean isHidden();
}

/*
 * Builds plain JButtons for one UiAction and forwards button events to that action. Each button
 * copies the action's icon, enabled state and tooltip when it is created, and gets its size from
 * ChartActionHandler.
 */
package com.ib.chart.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;
import javax.swing.JButton;

import veldaren.ButtonFactory;

import trader.action.UiAction;

class ToolBarButtonFactory implements ButtonFactory {
  final UiAction action;
  ToolBarButtonFactory(UiAction action) {
    this.action = action;
  }
  public AbstractButton createButton() {
    AbstractButton button = new JButton(action.getIcon());
    // Enabled state and tooltip are copied once here, so later changes to the action are not
    // carried over by this method.
    button.setEnabled(action.isEnabled());
    button.setToolTipText(action.getToolTip());
    // Every button from this factory takes the same width and height from ChartActionHandler.
    button.setSize(ChartActionHandler.getButtonWidth(), ChartActionHandler.getButtonHeight());
    return button;
  }
  public void onAction(ActionEvent e) {
    // Hands the event straight to the action, so all of the button's behaviour lives in the
    // action.
    action.actionPerformed(e);
  }
  public int getButtonType() {
    return 3;
  }
}

/*
 * Mouse listener that passes each click on a component to a GroupSelectable, along with the
 * ClickTarget fixed at construction and the click coordinates.
 */
package veldaren.plaf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import veldaren.ClickTarget;
import trader.common.GroupSelectable;

class ComponentClickListener extends MouseAdapter {
  final ClickOwner        owner;
  final GroupSelectable clickListener;
  final ClickTarget   clickTarget;

  ComponentClickListener(ClickOwner owner, GroupSelectable clickListener, ClickTarget clickTarget) {
    this.owner         = owner;
    this.clickListener = clickListener;
    this.clickTarget   = clickTarget;
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    // The coordinates are relative to the component that received the click, not to the screen.
    clickListener.handleClick(clickTarget, e.getX(), e.getY());
  }
}

/*
 * When fired, adds a solid arrow to the owner's annotations, running from the owner's start point
 * to its end point, with the tag and icon fixed at construction.
 */
package com.ib.chart.action;

import java.awt.event.ActionEvent;

import belvalio.chart.ChartArrow;
import belvalio.chart.TwsChartAnnotation;

import trader.action.BaseAction;
import trader.common.ActionIcon;
import trader.common.tag.Tag;

class ArrowAnnotationAction extends BaseAction {
  final AnnotationOwner owner;
  ArrowAnnotationAction(AnnotationOwner owner, Tag tag, ActionIcon icon) {
    super(tag, icon);
    this.owner = owner;
  }
  @Override
  public void performAction(ActionEvent e) {
    // Start, end and the annotation list are read from the owner at firing time, not when the
    // action is built.
    AnnotationOwner.getAnnotations(owner).addArrow(AnnotationOwner.getStart(owner), AnnotationOwner.getEnd(owner), new ChartArrow(TwsChartAnnotation.ArrowType.SOLID));
  }
}

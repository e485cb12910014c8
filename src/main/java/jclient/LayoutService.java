package jclient;

import jcolumn.Layout;

/**
 * Puts column layouts on page models.
 */
public class LayoutService
{
  public void applyLayout(PageTableModel model, Layout layout) { model.setColumnLayout(layout); }
}

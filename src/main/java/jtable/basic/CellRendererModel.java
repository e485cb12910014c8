package jtable.basic;

import java.awt.Component;

import javax.swing.JTable;

/**
 * A table model that prepares the renderer component of its cells itself (text, colours, icons).
 */
public interface CellRendererModel
{
  void prepareRenderer(JTable table, Component component, int row, int column, boolean selected, boolean focused);
}

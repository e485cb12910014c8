package jtable.layout;

import java.util.ArrayList;

/**
 * The column layouts of the tables.
 */
public class ArColumnLayout extends ArrayList<ColumnLayout>
{
  @Override
  public ArColumnLayout clone() { return (ArColumnLayout) super.clone(); }
}

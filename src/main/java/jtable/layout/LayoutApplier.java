package jtable.layout;

import jclient.Page;

import jcolumn.Layout;

/**
 * Puts a column layout on a page: its table shows the layout's columns at their widths.
 */
public class LayoutApplier
{
  public void apply(Page page, Layout layout)
  {
    page.setLayout(layout);
  }
}

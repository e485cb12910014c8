package veldaren;

import javax.swing.JSplitPane;

/**
 * A split pane of the program's look.
 */
public class SplitPane extends JSplitPane
{
  public SplitPane(int orientation)
  {
    super(orientation);
    setContinuousLayout(true);
  }
}

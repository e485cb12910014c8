package feature.ui;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * The panel that holds the content of a part of a window; tables inside size their columns to it.
 */
@SuppressWarnings("serial")
public class ContentPanel extends JPanel
{
  public ContentPanel(LayoutManager layout)
  {
    super(layout);
  }
}

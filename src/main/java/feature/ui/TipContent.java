package feature.ui;

import java.awt.Component;
import java.awt.LayoutManager;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * What a component tip shows: a panel of components (plain text or links) built from the tip's
 * text. The components it registers get the tool tip colours and font.
 */
public abstract class TipContent extends JPanel
{
  protected TipContent(LayoutManager layout)
  {
    super(layout);
    setOpaque(false);
  }

  /** Shows the tip's text. */
  public abstract void setLinkText(String text);

  /** Whether the links can be used (clicked). */
  public abstract void setLinkEditable(boolean editable);

  protected void registerComponent(Component component)
  {
    component.setForeground(UIManager.getColor("ToolTip.foreground"));
    component.setFont(UIManager.getFont("ToolTip.font"));
    if (component instanceof JComponent)
      ((JComponent)component).setOpaque(false);
  }
}

package jtoolbar;

import java.awt.Color;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.PanelUI;

import veldaren.ClickTarget;
import veldaren.plaf.ToolBarPanelUI;

/**
 * A split tool button: a leading button that runs the action and an optional trailing button (its
 * menu arrow) side by side. ToolBarPanelUI paints the pair as one button, raised while either part
 * is hovered and sunken while either is pressed, with a separator between the parts.
 */
@SuppressWarnings("serial")
public class ToolBarPanel extends JPanel
{
  private final ClickTarget m_leading;
  private final AbstractButton m_trailing;
  private Color m_lighterColor;
  private Color m_darkerColor;
  private int m_separatorX = -1;

  public ToolBarPanel(ClickTarget leading, AbstractButton trailing)
  {
    m_leading = leading;
    m_trailing = trailing;
    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    setOpaque(false);
    // the parts paint no face of their own; a change of their state repaints the pair
    ChangeListener repaint = e -> repaint();
    for (AbstractButton b : new AbstractButton[] { leading, trailing })
    {
      if (b == null)
        continue;
      b.setContentAreaFilled(false);
      b.setBorderPainted(false);
      b.setOpaque(false);
      b.getModel().addChangeListener(repaint);
      add(b);
    }
  }

  @Override
  public String getUIClassID() { return "ToolBarPanelUI"; }

  @Override
  public void updateUI()
  {
    // the look and feel of the program maps the class id; any other gets the delegate directly
    setUI(UIManager.get(getUIClassID()) != null ? (PanelUI)UIManager.getUI(this) : (PanelUI)ToolBarPanelUI.createUI(this));
  }

  public ClickTarget getLeadingButton() { return m_leading; }

  public AbstractButton getTrailingButton() { return m_trailing; }

  public void setLighterColor(Color color) { m_lighterColor = color; }

  public void setDarkerColor(Color color) { m_darkerColor = color; }

  /** The colour at the top of the pressed face. */
  public Color getTopColor() { return m_lighterColor; }

  /** The colour at the bottom of the pressed face. */
  public Color getBottomColor() { return m_darkerColor; }

  public void setSeparatorX(int x) { m_separatorX = x; }
}

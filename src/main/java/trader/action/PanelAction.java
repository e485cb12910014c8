package trader.action;

import java.awt.Component;

import trader.common.tag.Tag;

/**
 * An action of a panel, named by its tag; it makes the panel's buttons and menu items.
 */
@SuppressWarnings("serial")
public abstract class PanelAction extends TagAction
{
  private final Component m_panel;

  protected PanelAction(Component panel, Tag tag)
  {
    super(tag);
    m_panel = panel;
  }

  public Component getPanel() { return m_panel; }
}

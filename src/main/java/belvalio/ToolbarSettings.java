package belvalio;

import jtoolbar.ToolbarModel;

import jxmlable.DontObfuscate;

/**
 * Settings of the toolbar: its entries.
 */
public class ToolbarSettings implements DontObfuscate
{
  private ToolbarModel m_model = new ToolbarModel();

  public ToolbarModel getModel() { return m_model; }
}

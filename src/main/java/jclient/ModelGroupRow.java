package jclient;

import jalrotor.def.AccountSpec;

/**
 * A group row over model rows (the account's models) or over the positions that no model holds.
 */
public class ModelGroupRow extends ModelRow
{
  private final String m_label;

  public ModelGroupRow(PageTableModel model, String label, AccountSpec spec, boolean disabled, String name)
  {
    super(model, name, disabled, spec);
    m_label = label;
  }

  public String getLabel() { return m_label; }
}

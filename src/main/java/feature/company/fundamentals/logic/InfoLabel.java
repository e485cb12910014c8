package feature.company.fundamentals.logic;

import javax.swing.JLabel;

/**
 * A value of the fundamentals tool bar, formatted from the window's quote whenever its market
 * data or contract change.
 */
public class InfoLabel extends JLabel
{
  private final FundamentalsContext m_context;
  private final ValueFormatter m_formatter;

  public InfoLabel(FundamentalsContext context, ValueFormatter formatter)
  {
    m_context = context;
    m_formatter = formatter;
    context.getModel().addStateListener(new MdEventListener(this));
    onEcChanged();
  }

  protected FundamentalsContext getContext() { return m_context; }

  public void onMdChanged() { setText(m_formatter.formatValue(m_context.getModel().getQuote())); }

  public void onEcChanged() { onMdChanged(); }
}

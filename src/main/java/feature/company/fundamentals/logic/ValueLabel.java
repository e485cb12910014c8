package feature.company.fundamentals.logic;

import java.awt.Font;

/**
 * The main value of the fundamentals tool bar (the price), in bold; with each new value the tool
 * bar's tint and card follow the quote's data (delayed, frozen, no permission).
 */
class ValueLabel extends InfoLabel
{
  private final FundamentalsToolbar m_toolbar;

  ValueLabel(FundamentalsToolbar toolbar, FundamentalsContext context, ValueFormatter formatter)
  {
    super(context, formatter);
    m_toolbar = toolbar;
    setFont(getFont().deriveFont(Font.BOLD));
  }

  public void onMdChanged()
  {
    super.onMdChanged();
    if (m_toolbar != null) {
      FundamentalsToolbar.updateBackground(m_toolbar);
      FundamentalsToolbar.updateCard(m_toolbar);
    }
  }
}

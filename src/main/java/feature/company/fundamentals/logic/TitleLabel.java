package feature.company.fundamentals.logic;

import java.awt.Font;

/**
 * The title of the fundamentals tool bar: the description of the shown contract, in bold, laid out
 * again when the window's settings change.
 */
public class TitleLabel extends ContractLabel
{
  private final FundamentalsContext m_context;

  public TitleLabel(FundamentalsContext context)
  {
    m_context = context;
  }

  public void initialize()
  {
    setFont(getFont().deriveFont(Font.BOLD));
    m_context.getConfig().getChangeNotifier().addObserver(new ObserverRefresh(this));
  }
}

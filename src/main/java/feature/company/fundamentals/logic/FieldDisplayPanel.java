package feature.company.fundamentals.logic;

import java.awt.FlowLayout;

import javax.swing.JPanel;

import jclient.QuoteRecord;

/**
 * A row of quote fields (symbol, type, sizes, bid and ask, dates) of a fundamentals window, each
 * a label of its provider's text, shown again whenever the quote changes.
 */
class FieldDisplayPanel extends JPanel implements StateListener
{
  private final FundamentalsContext m_context;
  private final FieldProvider[] m_providers;
  private final LabelWithIconPanel[] m_labels;

  FieldDisplayPanel(FundamentalsContext context, FieldProvider[] providers)
  {
    super(new FlowLayout(FlowLayout.LEFT, 6, 0));
    m_context = context;
    m_providers = providers.clone();
    m_labels = new LabelWithIconPanel[providers.length];
    for (int i = 0; i < providers.length; i++)
      add(m_labels[i] = new LabelWithIconPanel(this));
    context.getModel().addStateListener(this);
    refresh();
  }

  public void onEvent(StateEvent event)
  {
    if (event.getType() == StateEvent.RECORD_CHANGED || event.getType() == StateEvent.MD_CHANGED)
      refresh();
  }

  private void refresh()
  {
    QuoteRecord quote = m_context.getModel().getQuote();
    for (int i = 0; i < m_providers.length; i++) {
      String text = QuoteRecord.isEmpty(quote) ? null : m_providers[i].formatLabel(quote);
      m_labels[i].setLabelText(text == null ? "" : m_providers[i].getTagType().getText() + " " + text);
      m_labels[i].setTooltip(m_providers[i].getSelector() == null ? null : m_providers[i].getTagType().getDescription());
    }
  }
}

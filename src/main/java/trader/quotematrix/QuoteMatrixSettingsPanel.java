/*
 * Builds the quote matrix settings page, shown in financial data mode, as a panel holding one
 * check box. The box starts from the client's shared quote matrix settings and writes every change
 * straight back to them.
 */
package trader.quotematrix;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import jclient.ApplicationMode;
import jclient.ClientConfig;

import belvalio.IContentProvider;
import belvalio.QuoteMatrixSettings;

import trader.common.tag.HeaderTags;
import trader.configuration.data.ConfigContext;
import trader.configuration.data.ConfigPage;

/**
 * The quote matrix settings page: whether trailing columns of blank rows go when the window gets
 * narrower.
 */
class QuoteMatrixSettingsPanel extends ConfigPage
{
  private final QuoteMatrixConfig config;

  QuoteMatrixSettingsPanel(ConfigContext context, QuoteMatrixConfig config, Object unused)
  {
    super(HeaderTags.QUOTE_MATRIX, context, ApplicationMode.FINANCIAL_DATA);
    this.config = config;
  }

  public JComponent createComponent(IContentProvider provider)
  {
    final QuoteMatrixSettings settings = ClientConfig.getInstance().settings().quoteMatrix();
    final JCheckBox remove = new JCheckBox(HeaderTags.COLUMN_FILTER.text(), settings.removeEmptyColumns());
    // The listener reads isSelected after the click has toggled the box, so the stored value is
    // the box's new state.
    remove.addActionListener(e -> settings.setRemoveEmptyColumns(remove.isSelected()));
    JPanel panel = new JPanel();
    panel.add(remove);
    return panel;
  }
}

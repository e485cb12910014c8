/*
 * Settings page for quote details in financial data mode, whose content is a
 * QuoteDetailsSettingsPanel built for the config given at construction.
 */
package trader.quotedetails;

import javax.swing.JComponent;

import jclient.ApplicationMode;

import belvalio.IContentProvider;

import trader.common.tag.HeaderTags;
import trader.configuration.data.ConfigContext;
import trader.configuration.data.ConfigPage;

class QuoteDetailsConfigPanel
  extends ConfigPage
{
  private QuoteDetailsConfigPanel(ConfigContext context, QuoteDetailsConfig config)
  {
    super(HeaderTags.QUOTE_DETAILS_PAGE, context, ApplicationMode.FINANCIAL_DATA);
    this.config = config;
  }
  
  private final QuoteDetailsConfig config;
  
  /**
   * A new settings panel is built on every call; the content provider argument is not used.
   */
  @Override
  public JComponent createComponent(IContentProvider provider)
  {
    return new QuoteDetailsSettingsPanel(this.config);
  }
  
  // Lets QuoteDetailsConfig reach the private constructor; the last argument is ignored.
  QuoteDetailsConfigPanel(ConfigContext context, QuoteDetailsConfig config, QuoteDetailsActionProvider unused)
  {
    this(context, config);
  }
}

/*
 * Preference option that chooses what happens when quote details are opened, offering
 * NEW_QUOTE_DETAILS and REFRESH_QUOTE_DETAILS. The choice is stored as an id in the
 * QuoteDetailsConfig of the current settings and read back from there as the default.
 */
package trader.quotedetails;

import feature.messages.PreferenceOption;

import jclient.ApplicationMode;

import trader.common.tag.HeaderTag;
import trader.common.tag.HeaderTags;
import trader.constrained.ConstrainedFrameOption;
import trader.constrained.ConstrainedOptionPicker;

public class QuoteDetailsFrameOption
  extends ConstrainedOptionPicker
{
  @Override
  public ConstrainedFrameOption getDefaultOption()
  {
    // Maps the stored id back to one of the offered options, with NEW_QUOTE_DETAILS given as the
    // fallback.
    return ConstrainedFrameOption.getOption(getSettings().getTraderSettings().getConfigs().getQuoteDetailsConfig().getQuoteDetailsOpenOption(), getOptions(), ConstrainedFrameOption.NEW_QUOTE_DETAILS);
  }
  
  /**
   * Only NEW_QUOTE_DETAILS counts as available, while only REFRESH_QUOTE_DETAILS counts as
   * substitutable.
   */
  @Override
  public boolean isOptionAvailable(ConstrainedFrameOption option)
  {
    return ConstrainedFrameOption.NEW_QUOTE_DETAILS == option;
  }
  
  @Override
  public boolean isOptionSubstitutable(ConstrainedFrameOption option)
  {
    return ConstrainedFrameOption.REFRESH_QUOTE_DETAILS == option;
  }
  
  @Override
  public HeaderTag getOptionTag()
  {
    return HeaderTags.QUOTE_DETAILS_OPTION;
  }
  
  /**
   * Stores just the option's id, so the next getDefaultOption call returns this choice.
   */
  @Override
  public void setSelectedOption(ConstrainedFrameOption option)
  {
    getSettings().getTraderSettings().getConfigs().getQuoteDetailsConfig().setQuoteDetailsOpenOption(option.id());
  }
  
  private QuoteDetailsFrameOption(int id)
  {
    super(id, 3, HeaderTags.QUOTE_DETAILS_FRAME, ApplicationMode.FINANCIAL_DATA, new ConstrainedFrameOption[] { ConstrainedFrameOption.NEW_QUOTE_DETAILS, ConstrainedFrameOption.REFRESH_QUOTE_DETAILS });
  }
  
  public static PreferenceOption create(int id)
  {
    return new QuoteDetailsFrameOption(id);
  }
}

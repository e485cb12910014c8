/*
 * Settings type for the quote details window: it supplies TraderConfig with its own hotkey
 * manager, a plain buttons manager, one settings page and a default field layout, and stores which
 * option applies when quote details are opened. Buttons, columns and fonts are reported as
 * unsupported, and the config starts disabled.
 */
package trader.quotedetails;

import java.awt.Font;

import jcolumn.ColumnTypes;
import jcolumn.Layout;

import pelbetec.HotkeyMgr;

import trader.action.ActionProvider;
import trader.common.tag.HeaderTags;
import trader.configuration.data.ConfigType;
import trader.configuration.data.TraderConfig;
import trader.configuration.data.button.ButtonsMgr;
import trader.constrained.ConstrainedFrameOption;

public class QuoteDetailsConfig extends TraderConfig
{
  public static final int NOT_SET = -2;
  /**
   * Option id used when quote details are opened, starting at NEW_QUOTE_DETAILS;
   * QuoteDetailsFrameOption reads it as its default and writes the user's choice back.
   */
  private int m_quoteDetailsOpenOption = ConstrainedFrameOption.NEW_QUOTE_DETAILS.id();
  
  @Override
  protected ButtonsMgr createButtonsMgr()
  {
    return new ButtonsMgr();
  }
  
  @Override
  protected HotkeyMgr createHotkeyMgr()
  {
    return new QuoteDetailsHotkeyMgr();
  }
  
  @Override
  public boolean supportsButtons()
  {
    return false;
  }
  
  @Override
  public boolean supportsColumns()
  {
    return false;
  }
  
  @Override
  public boolean supportsFonts()
  {
    return false;
  }
  
  /**
   * The quote fields the window shows: a layout without columns gets the default fields, and the
   * columns are set up for it (also after they were read from the settings).
   */
  @Override
  public Layout getLayout()
  {
    Layout layout = super.getLayout();
    if (layout.getColumnList().size() == 0)
      ColumnTypes.fill(layout, ColumnTypes.QUOTE_DETAILS);
    layout.bind(jclient.ClientConfig.getInstance());
    return layout;
  }

  public int getQuoteDetailsOpenOption()
  {
    return this.m_quoteDetailsOpenOption;
  }
  
  public void setQuoteDetailsOpenOption(int quoteDetailsOpenOption)
  {
    this.m_quoteDetailsOpenOption = quoteDetailsOpenOption;
  }
  
  public QuoteDetailsConfig()
  {
    super(ConfigType.QUOTE_DETAILS);
    setEnabled(false);
  }
  
  @Override
  public void createPages()
  {
    // Adds the single settings page; the third argument is ignored by QuoteDetailsConfigPanel.
    addPage(new QuoteDetailsConfigPanel(getContext(), this, null));
  }
  
  /**
   * Keeps the style and lowers the size by 2, so a 12-point bold font yields a 10-point bold font;
   * no lower bound is applied to the size.
   */
  public static Font smallerFont(Font font)
  {
    return font.deriveFont(font.getStyle(), font.getSize() - 2);
  }
  
  public static ActionProvider createActionProvider()
  {
    return new QuoteDetailsActionProvider();
  }
  
  public String getDisplayKey()
  {
    return HeaderTags.QUOTE_DETAILS.getKey();
  }
}

package feature.ad;

import java.util.ArrayList;
import java.util.List;

import jclient.ApplicationMode;

/**
 * The tools that splash ads invite the user to try, in the order they are offered: each with its
 * id, its ad image, the days before its first ad, how its ad is chosen and the mode it needs.
 */
public enum AdToolDescriptor
{
  BONDS_SCANNER("bondsScanner", "ad_bonds_scanner.png", 2, ApplicationMode.FINANCIAL_DATA),
  OPTION_TRADER("optionTrader", "ad_option_trader.png", 5, ApplicationMode.TRADING);

  // leftover flag of the program's tests of branches; stays 0
  public static int debugState;

  private final String m_toolId;
  private final String m_image;
  private final int m_dayDelay;
  private final ApplicationMode m_mode;

  AdToolDescriptor(String toolId, String image, int dayDelay, ApplicationMode mode)
  {
    m_toolId = toolId;
    m_image = image;
    m_dayDelay = dayDelay;
    m_mode = mode;
  }

  public String toolId() { return m_toolId; }

  public String imageName() { return m_image; }

  /** The days before the first ad of the tool (day 1 = today). */
  public int showAdDayDelayValue() { return m_dayDelay; }

  public ApplicationMode requiredMode() { return m_mode; }

  public ShowAdAlgorithm showAdAlgorithm() { return ShowAdAlgorithm.DEFAULT; }

  /** Introduces the tool: its ad is scheduled for now. */
  public void introduceTool()
  {
    twslaunch.feature.welcome.WelcomeAds.getState().scheduleAd(m_toolId, m_image, System.currentTimeMillis());
  }

  /** The tool of the source (its id); null for none. */
  public static AdToolDescriptor getDescriptorBySource(String source)
  {
    for (AdToolDescriptor d : values())
      if (d.m_toolId.equals(source))
        return d;
    return null;
  }

  /** The tools in order, starting with the one after the given tool (all, from the first, for none). */
  public static Iterable<AdToolDescriptor> orderedTools(AdToolDescriptor after)
  {
    List<AdToolDescriptor> list = new ArrayList<AdToolDescriptor>();
    AdToolDescriptor[] all = values();
    int start = after == null ? 0 : after.ordinal() + 1;
    for (int i = 0; i < all.length; i++)
      list.add(all[(start + i) % all.length]);
    return list;
  }
}

package feature.selector;

import java.util.Arrays;

import jclient.Command;

import trader.common.tag.HeaderTags;
import trader.common.tag.Tag;

/**
 * Switches every feature of the selector off (a link of the feature table's header).
 */
class DisableFeatureCommand implements Command
{
  private final FeatureManager m_manager;

  DisableFeatureCommand(FeatureManager manager)
  {
    m_manager = manager;
  }

  public Tag getTag() { return HeaderTags.J3; }

  public void run() { m_manager.setFeatures(Arrays.asList(m_manager.getFeatureRegistry().e()), false, false); }
}

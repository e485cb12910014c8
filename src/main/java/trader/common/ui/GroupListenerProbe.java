package trader.common.ui;

import feature.group.GroupChangeListener;
import feature.group.GroupController;

import belvalio.WindowGroup;

/**
 * Added by the watermark installer's self check only to learn whether a window has group change
 * listeners already; it has nothing to do when the group changes.
 */
class GroupListenerProbe implements GroupChangeListener
{
  final WatermarkInstaller installer;

  GroupListenerProbe(WatermarkInstaller installer)
  {
    this.installer = installer;
  }

  public void onGroupChanged(GroupController controller, WindowGroup oldGroup, WindowGroup newGroup)
  {
  }
}

package belvalio;

import jclient.ClientConfig;

import jxmlable.DontObfuscate;

import trader.tab.TabWindow;

/**
 * The layout of the workspace's windows.
 */
public class WorkspaceLayout implements DontObfuscate
{
  /** Lays out the tabs of every tabbed window again, then runs the callback. */
  public void apply(Runnable callback)
  {
    ClientConfig.getInstance().getTabManager().getFrameRegistry().visitFrames(frame -> ((TabWindow)frame).layoutTabs());
    callback.run();
  }
}

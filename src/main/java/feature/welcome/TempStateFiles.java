/*
 * Copies the client's bundled .pg resource to a .tmp file beside the state file and returns a task
 * that deletes that copy later.
 */
package feature.welcome;

import jclient.ClientConfig;

import trader.common.Resources;

import twslaunch.jutils.ByteSource;
import twslaunch.jutils.FileResult;
import twslaunch.jutils.FileUtils;
import twslaunch.jutils.LaunchFlags;

public class TempStateFiles
{
  private static final String TMP_EXTENSION = ".tmp";
  private static final String PG_EXTENSION = ".pg";

  public static Runnable createDeleteTask(ClientConfig config)
  {
    boolean optionsLoaded = WelcomeListeners.paused;

    // A state file path of work/state gives work/state.tmp.
    String tempFilePath = config.getStateFilePath() + TMP_EXTENSION;
    ByteSource tempFile = new ByteSource(Resources.ROOT.get(config.getResourceName() + PG_EXTENSION).open());
    FileResult result = FileUtils.newResult();
    FileUtils.copy(tempFile, tempFilePath, result);

    FileDeleteTask task;

    if (result.succeeded())
    {
      task = new FileDeleteTask(tempFilePath);
    }
    else
    {
      // If the copy failed, the returned task marks the path before deleting it.
      task = new MarkedFileDeleteTask(tempFilePath);
    }

    // With paused set, each call flips LaunchFlags.enabled.
    if (optionsLoaded)
    {
      LaunchFlags.enabled = !LaunchFlags.enabled;
    }

    return task;
  }
}

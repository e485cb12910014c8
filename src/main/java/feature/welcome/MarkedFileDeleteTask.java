/*
 * Delete task that first marks the path with a FileMarker; an IOException while marking is logged
 * and the delete still runs.
 */
package feature.welcome;

import java.io.IOException;

import jclient.FileMarker;

import jutils.StringUtils;

final class MarkedFileDeleteTask extends FileDeleteTask
{
  MarkedFileDeleteTask(String path)
  {
    super(path);
  }

  @Override
  public void run()
  {
    try
    {
      FileMarker markedFile = new FileMarker();

      markedFile.setEnabled(true);
      markedFile.mark(getPath());
    }
    catch (IOException e)
    {
      StringUtils.logException(e);
    }

    super.run();
  }
}

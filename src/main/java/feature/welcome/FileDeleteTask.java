/*
 * Runnable that deletes one file path, fixed at construction, through FileUtils when run.
 */
package feature.welcome;

import twslaunch.jutils.FileUtils;

class FileDeleteTask
  implements Runnable
{
  private final String path;

  protected String getPath()
  {
    return this.path;
  }

  FileDeleteTask(String path)
  {
    this.path = path;
  }

  public void run()
  {
    FileUtils.delete(this.path);
  }
}

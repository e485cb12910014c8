package twslaunch.jutils;

/**
 * The outcome of a file operation.
 */
public class FileResult
{
  private boolean succeeded;

  public boolean succeeded()
  {
    return this.succeeded;
  }

  void setSucceeded(boolean succeeded)
  {
    this.succeeded = succeeded;
  }
}

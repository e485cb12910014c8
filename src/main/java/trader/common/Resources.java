package trader.common;

import java.io.InputStream;

/**
 * A folder of resources bundled with the program.
 */
public class Resources
{
  /** The top folder of the bundled resources. */
  public static final Resources ROOT = new Resources("");
  private final String path;

  public Resources(String path)
  {
    this.path = path;
  }

  /** The resource of the given name in this folder. */
  public Resource get(String name)
  {
    return new Resource(this.path + name);
  }

  /**
   * One bundled resource.
   */
  public static class Resource
  {
    private final String name;

    Resource(String name)
    {
      this.name = name;
    }

    /** A stream of the resource, or null when it is not bundled. */
    public InputStream open()
    {
      return Resources.class.getClassLoader().getResourceAsStream(this.name);
    }
  }
}

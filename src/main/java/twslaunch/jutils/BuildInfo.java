package twslaunch.jutils;

/**
 * What the running build is.
 */
public class BuildInfo
{
  /** The system property that marks a developer's build. */
  public static final String DEV_BUILD_PROPERTY = "workstation.devBuild";

  /** True for a developer's build, which runs self checks that a release skips. */
  public static boolean isDevBuild()
  {
    return Boolean.getBoolean(DEV_BUILD_PROPERTY);
  }
}

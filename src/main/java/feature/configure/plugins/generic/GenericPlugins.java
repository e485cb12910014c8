package feature.configure.plugins.generic;

/**
 * The plugins that every configuration has, by name.
 */
public enum GenericPlugins
{
  /** The news settings: the newswire pages and their feeds. */
  NEWS
}
